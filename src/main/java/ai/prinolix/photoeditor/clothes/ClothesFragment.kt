/*
 * Runs the clothes editing screen: it inflates the layout and wires the toolbar, both sliders, the
 * feature list and the GL view to ClothesViewModel, then turns the view model's LiveData events
 * into view changes. User input flows into the view model: slider values, slider touch, download,
 * and lifting a finger off the GL view. It flows back as events that attach a placeholder or
 * renderable to the GL renderer, show dialogs, expand the sub-feature list or pop the back stack.
 * The nullable binding is shared by every handler and cleared in onDestroyView. Gestures are set
 * up only after a mask renderable arrives, and accepting reads the rendered bitmap back before
 * saving it.
 */
package ai.prinolix.photoeditor.clothes

import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import ai.prinolix.photoeditor.dravevel.view.GLView
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import adloader.loadInterstitialAd
import ads.model.AdManager
import provision.AdsProvisionValidator
import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.animation.createDefaultAnimator
import app.clothes.HiltFragmentBase
import app.clothes2.ClothesBinding
import app.config.RemoteConfigManager
import discarddialog.DiscardDialogCreator
import app.dialog.error.ErrorDialogLauncher
import app.editor.items.MarginDecoration
import app.editor.items.SelectionAdapter
import app.framework.utils.DebouncedRunner
import app.framework.utils.EventObserver
import ads.helper.hideLoading
import android.graphics.Bitmap
import app.animation.LoaderState
import app.clothes.ClothesFragmentFactory
import app.clothes.GlEventHandler
import app.clothes.AttachRenderable
import app.dravevel.placeholder.RenderMode
import app.framework.utils.popBackStack
import app.framework.utils.showFragmentToast
import app.slider.SliderModel
import commands2.SetListenerCommand
import editor.drawerase.DrawEraseState
import image.geometry.Dimensions
import zoom.FingerListener
import app.navigation.NavigationManager
import app.preferences.PurchasePreferences
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.slider.Slider
import com.velvenia.pictroEdit.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A Fragment class to bind the clothes feature to UI and functionality. */
@AndroidEntryPoint
class ClothesFragment : HiltFragmentBase() {

    /**
     * Scoped to this fragment, so the clothes state lives only as long as this screen.
     */
    private val clothesViewModel by viewModels<ClothesViewModel>()

    /** The clothes view model, for the screen's handlers. */
    val viewModel: ClothesViewModel
        get() = clothesViewModel
    /**
     * Scoped to the activity, so values posted here reach other screens hosted by the same
     * activity.
     */
    val sharedViewModel by viewModels<EditorSharedViewModel>(ownerProducer = { requireActivity() })

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every handler reaches
     * views through safe calls.
     */
    var binding: ClothesBinding? = null

    /**
     * Assigned in onViewCreated before the clothesList observer is registered, so the list can
     * never arrive before the adapter exists.
     */
    private lateinit var adapter: SelectionAdapter

    /**
     * Built on first use and bound to childFragmentManager, so sub-feature fragments live inside
     * this fragment's fcSubFeatures container.
     */
    private val subFeaturesAdapter by lazy {
        NavigationManager(
            childFragmentManager,
            R.id.fcSubFeatures,
            ClothesFragmentFactory()
        )
    }

    @Inject lateinit var analyticsBroadcast: AnalyticsTracker
    @Inject lateinit var preferences: PurchasePreferences
    @Inject lateinit var discardDialogCreator: DiscardDialogCreator
    @Inject lateinit var featureDialog: ErrorDialogLauncher
    @Inject lateinit var googleManager: AdManager
    @Inject lateinit var remoteConfig: RemoteConfigManager
    @Inject lateinit var appConfig: AdsProvisionValidator

    private var isActive = true
    private val featureOpener: DebouncedRunner = DebouncedRunner()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as owner keeps the callback active only while the
        // fragment is started, and removes it on destroy; system back then asks before discarding.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            showDiscardDialog()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the parent here because the fragment manager attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate<ClothesBinding>(
            layoutInflater,
            R.layout.fragment_clothes,
            container,
            false
        )
        binding?.run {
            feature = clothesViewModel.feature
            viewModel = clothesViewModel
            // The view's lifecycle owner stops data-bound LiveData updates once the view is
            // destroyed, even if the fragment lives on.
            lifecycleOwner = this@ClothesFragment.viewLifecycleOwner

            featureTaskBar.valueSlider.run {
                // Only user drags are forwarded; values set in code by the sliderModel observer
                // arrive with fromUser false, so they do not loop back into the view model.
                addOnChangeListener { _, value, fromUser ->
                    if (fromUser) clothesViewModel.onSliderValueChanged(value)
                }
                // Centres the label on 50 and truncates, e.g. 75 shows "25", 50 shows "0" and 49.9
                // shows "-1".
                setLabelFormatter {
                    "${it.toInt() - 50}"
                }
            }
            // Forwards to the same handler as the value slider, so both sliders drive one value.
            binding?.featureTaskBar?.splitSlider?.addOnChangeListener { _, value, fromUser ->
                if (fromUser) clothesViewModel.onSliderValueChanged(value)
            }

            binding?.featureTaskBar?.splitSlider?.setLabelFormatter {
                // Rounds rather than truncates, e.g. 49.6 shows "50".
                it.roundToInt().toString()
            }
        }
        // Safe to force here because the binding was assigned just above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.apply {
            setNavigationOnClickListener {
                showDiscardDialog()
            }
            val actionDownload = menu.findItem(R.id.action_sub_feature_download)
            // findItem returns null when the menu has no such item, so the setup is skipped then.
            actionDownload?.apply {
                isEnabled = true
                setOnMenuItemClickListener {
                    clothesViewModel.download()
                    true
                }
            }

            val actionPremium = menu.findItem(R.id.action_non_premium)
            actionPremium?.apply {
                isVisible = false
                // Returning true consumes the click without doing anything while the item stays
                // hidden.
                setOnMenuItemClickListener {
                    true
                }
            }
        }
        binding?.featureTaskBar?.valueSlider?.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                // Touch start passes true explicitly; touch end relies on the method's default
                // argument.
                clothesViewModel.onValueSliderTouch(true)
            }

            override fun onStopTrackingTouch(slider: Slider) {
                clothesViewModel.onValueSliderTouch()
            }
        })
        // A frame is drawn again once the finger leaves the GL view.
        binding?.glView?.fingerListener = object : FingerListener {
            override fun onFingerDown() = Unit

            override fun onFingerUp() = clothesViewModel.refresh()
        }
        // Initialize adapter for recycler view.
        adapter = SelectionAdapter(clothesViewModel)

        // Set item decoration for the recycler view.
        binding?.featuresRecyclerView?.addItemDecoration(MarginDecoration())
        // No item animator, so list updates redraw items without change animations.
        binding?.featuresRecyclerView?.itemAnimator = null

        // Set adapter for the recycler view.
        binding?.featuresRecyclerView?.adapter = adapter

        clothesViewModel.errorEvents.observe(viewLifecycleOwner, EventObserver<Exception> {
            // Errors are dropped when the fragment has no activity at that moment.
            activity?.let { featureDialog.showDefaultError(it) }
        })

        // The progress card shows while the clothes are being found or the result is applied.
        clothesViewModel.toolbarStates.observe(viewLifecycleOwner, EventObserver<LoaderState> {
            binding?.cardProgress?.root?.isVisible = it.isVisible
            // Hiding the progress card also dismisses the AI loading dialog.
            if (!it.isVisible) hideLoading()
        })
        clothesViewModel.showSubFeatures.observe(viewLifecycleOwner, EventObserver<String> {
            expandSubFeatures(it)
        })
        // A plain observer, not an EventObserver, so the latest list is delivered again when the
        // view is recreated.
        clothesViewModel.clothesList.observe(viewLifecycleOwner) { clothes ->
            lifecycleScope.launch(Dispatchers.Main) {
                adapter.submitList(clothes)
            }
        }
        // The placeholder (the photo) until the clothes graph is built, then the graph.
        clothesViewModel.selectionEvents.observe(viewLifecycleOwner, EventObserver<AttachRenderable> {
            // Shows the photo as a placeholder; the mask event below replaces it with the real
            // renderable.
            binding?.glView?.renderer?.attachPlaceholder(it.renderable, it.baseDimensions)
        })

        clothesViewModel.maskSelectedEvents.observe(viewLifecycleOwner, EventObserver<AttachRenderable> {
            binding?.glView?.renderer?.attachRenderable(it.renderable, it.baseDimensions)
            // Gesture setup is suspended until the fragment is started, because it reads state
            // from the view model and the renderer.
            lifecycleScope.launchWhenStarted { configureGestures() }
        })

        // A null render mode leaves the renderer as it is.
        clothesViewModel.colorEvents.observe(viewLifecycleOwner, EventObserver<RenderMode?> { mode ->
            mode?.let { binding?.glView?.renderer?.setGLRenderMode(it) }
        })

        // Draw/erase on the mask follows the brush tray.
        clothesViewModel.uiStates.observe(viewLifecycleOwner) { state: DrawEraseState ->
            GlEventHandler(this).invoke(state)
        }

        clothesViewModel.applyEvents.observe(viewLifecycleOwner, EventObserver<Unit> {
            binding?.glView?.requestRender()
        })

        // Both sliders are given the same range and value, so they always show one shared model.
        clothesViewModel.sliderModel.observe(viewLifecycleOwner) { model: SliderModel ->
            binding?.featureTaskBar?.valueSlider?.run {
                valueFrom = model.minValue
                valueTo = model.maxValue
                value = model.currentValue
            }
            binding?.featureTaskBar?.splitSlider?.run {
                valueFrom = model.minValue
                valueTo = model.maxValue
                value = model.currentValue
            }
        }

        // Accept: the result is read back from the GL view at the photo's size and applied.
        clothesViewModel.result.observe(viewLifecycleOwner, EventObserver<Dimensions> { dims ->
            lifecycleScope.launch {
                // A null bitmap, including when the view is already gone, skips saving and resets
                // the toolbar to a default LoaderState instead.
                val bitmap: Bitmap? = binding?.glView?.renderer?.getEditingResult(dims)
                if (bitmap != null) clothesViewModel.saveResult(bitmap)
                else clothesViewModel.updateToolbar(LoaderState())
            }
        })

        clothesViewModel.closeEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
            // The loading dialog is dismissed before leaving, so it cannot stay over the previous
            // screen.
            hideLoading()
            popBackStack()
        })

        clothesViewModel.renderEvents.observe(viewLifecycleOwner, EventObserver<app.animation.NavigationEvent> {
            showDiscardDialog()
        })

        clothesViewModel.customSource.observe(viewLifecycleOwner, EventObserver<ai.prinolix.photoeditor.framework.ui.CustomSourceType> {
            // The "clothes" key tells the shared view model which feature picked the source.
            sharedViewModel.postCustomSource("clothes", it)
        })

        clothesViewModel.premiumEvent.observe(viewLifecycleOwner, EventObserver<String> {
            sharedViewModel.postText(it)
        })

        clothesViewModel.featureIndexEvent.observe(viewLifecycleOwner, EventObserver<Int> {
            showFragmentToast(getString(it))
        })

        // Preloads the interstitial that openFeatureAfterCategoryAd later fetches through
        // getInterstitial.
        googleManager.loadInterstitialAd(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree, which the fragment may outlive.
        binding = null
    }

    private fun hideLoading() {
        binding?.aiLoadingDialog?.hideLoading()
    }

    /** The photo's zoom and the print's transform take the GL view's gestures. */
    private suspend fun configureGestures() {
        // Returns quietly when the view was destroyed while this call waited.
        val view = binding?.glView ?: return
        val state = clothesViewModel.clothesState()
        val transform = view.renderer.filterPipeline.attachGesture("mvpMatrix", false, true)
        // The transform is stored on the state before SetListenerCommand wires it, so both hold
        // the same gesture object.
        state.zoomGesture = transform
        SetListenerCommand(state, transform).execute()
        // Reapplies the current draw/erase state, or a default one if none has been posted, so the
        // new gesture setup matches the brush mode.
        GlEventHandler(this).invoke(clothesViewModel.uiStates.value ?: DrawEraseState())
    }

    private fun showSecondaryList(tag: String) {
        Log.d("ClothesFragment", "showSecondaryList(tag: $tag)")
        // Navigation failures are logged and swallowed, e.g. when the fragment manager has already
        // saved its state, so a failed expansion does not crash the screen.
        try {
            subFeaturesAdapter.navigateToFragment(tag)
        } catch (ise: IllegalStateException) {
            ise.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Expands the sub-features container to the labeled list height, then shows the list for [tag].
     */
    fun expandSubFeatures(tag: String) {
        binding?.subFeaturesContainer?.let { subFeaturesContainer ->
            subFeaturesContainer.visibility = View.VISIBLE
            // measuredHeight is non-null whenever the binding exists, so the fallback dimension
            // applies only if the binding was cleared.
            val measuredHeight = binding?.subFeaturesContainer?.measuredHeight
                ?: resources.getDimensionPixelSize(R.dimen.default_feature_list_height)
            val targetHeight = resources.getDimensionPixelSize(R.dimen.labeled_list_height)
            // Once the container reaches the labeled list height, the end callback shows the list
            // for the tag, raises bgRvFeatures by that height and then reveals the GL view.
            createDefaultAnimator(subFeaturesContainer, measuredHeight, targetHeight, {}) {
                showSecondaryList(tag)
                val lp = binding?.bgRvFeatures?.layoutParams as? ViewGroup.MarginLayoutParams
                lp?.bottomMargin =
                    resources.getDimensionPixelSize(R.dimen.labeled_list_height)
                lifecycleScope.launchWhenStarted {
                    // Waits until the fragment is started before showing the GL view.
                    binding?.glView?.isVisible = true
                }
            }.start()
        }
    }

    /**
     * Function to show discard dialog.
     */
    private fun showDiscardDialog() {
        activity?.let {
            discardDialogCreator.show(it) {
                // Confirming pops the activity's fragment back stack, which leaves this screen.
                it.supportFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Function to open feature after AD is displayed.
     */
    fun openFeatureAfterCategoryAd(action: () -> Unit) {
        // The action runs in one of three ways: right away when the config flag is off, right away
        // when no ad is loaded, or after the ad is dismissed or fails to show.
        if (remoteConfig.isCategorySelectionAdEnabled) {
            googleManager.getInterstitial()?.let { ad ->
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {

                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        // Runs in lifecycleScope, so if the fragment is destroyed before the ad
                        // closes, the coroutine is cancelled and the action never runs.
                        lifecycleScope.launch(Dispatchers.Main) {
                            action.invoke()
                        }
                    }

                    override fun onAdFailedToShowFullScreenContent(error: AdError) {
                        super.onAdFailedToShowFullScreenContent(error)
                        lifecycleScope.launch(Dispatchers.Main) {
                            action.invoke()
                        }

                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        // An analytics event is logged only when the ad actually records an
                        // impression.
                        analyticsBroadcast.logEvent(
                            AnalyticsEvent.AdImpression("interstitial_ad_loaded")
                        )
                    }
                }
                // Showing needs an attached activity; requireActivity throws if the fragment is
                // detached.
                ad.show(requireActivity())
            } ?: lifecycleScope.launch(Dispatchers.Main) {
                action.invoke()
            }
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                action.invoke()
            }
        }
    }

    companion object
}
