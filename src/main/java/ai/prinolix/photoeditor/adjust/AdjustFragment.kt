/*
 * Runs the adjustment editing screen. It inflates a data-bound layout, wires two sliders and two
 * option lists to listener objects, and subscribes a set of handler classes to the view model's
 * LiveData streams, passing the fragment to each so they can call back into it. A back press
 * checks viewModel.hasChanges and either opens a discard dialog or navigates back. The binding
 * exists only between onCreateView and onDestroyView, and every helper reads it with null-safe
 * calls, so calls outside that window change nothing. An interstitial ad is requested when the
 * view is created and may be shown before a feature opens.
 */
package ai.prinolix.photoeditor.adjust

import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.AdjustLayoutBinding
import app.adjust.AdjustActionHandler
import app.adjust.AdjustFragmentBase
import app.adjust.AdjustEventHandler
import app.adjust.AdjustOptionAdapter
import app.adjust.AdjustSliderListener
import app.adjust.AdjustStateHandler
import app.adjust.CloseWarningLauncher
import app.adjust.DownloadMenuStateHandler
import app.adjust.ErrorHandler
import app.adjust.FeatureListHandler
import app.adjust.FeatureListObserver
import app.adjust.ObserverBooleanHandler
import app.adjust.ObserverUnitHandler
import app.adjust.OnBitmapLoadedLambda
import app.adjust.OptionsAdapter
import app.adjust.RenderRequestHandler
import app.adjust.RendererDimensionListener
import app.adjust.RendererFilterListener
import app.adjust.RendererSurfaceListener
import app.adjust.RendererTouchListener
import app.adjust.ResetFragmentLambda
import app.adjust.SelectAdjustmentLambda
import app.adjust.SelectItemLambda
import app.adjust.ShowOptionsList
import app.adjust.SliderRangeUpdater
import adjustui.SplitLabelFormatter
import app.adjust.Slider3TouchListener
import app.adjust.Slider6TouchListener
import app.adjust.ValueLabelFormatter
import adloader.loadInterstitialAd
import provision.AdsProvisionValidator
import ads.model.AdManager
import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.velvenia.pictroEdit.R
import dagger.hilt.android.AndroidEntryPoint
import app.editor.items.MarginDecoration
import discarddialog.DiscardDialogCreator
import app.dialog.error.ErrorDialogLauncher
import app.framework.utils.DebouncedRunner
import app.framework.utils.EventObserver
import app.framework.utils.navigateBack
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.preferences.PurchasePreferences
import app.config.RemoteConfigManager

@AndroidEntryPoint
class AdjustFragment : AdjustFragmentBase() {

    /**
     * Assigned in onCreateView and cleared in onDestroyView so the view tree is not held after the
     * view is gone; every read goes through ?. for that reason.
     */
    var binding: AdjustLayoutBinding? = null

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var featureAdapter: OptionsAdapter

    /**
     * Assigned in onViewCreated alongside featureAdapter; it backs subFeaturesList.
     */
    lateinit var subFeatureAdapter: AdjustOptionAdapter

    @Inject
    lateinit var adsValidator: AdsProvisionValidator

    @Inject
    lateinit var analyticsBroadcast: AnalyticsTracker

    @Inject
    lateinit var remoteConfig: RemoteConfigManager

    @Inject
    lateinit var googleManager: AdManager

    @Inject
    lateinit var discardDialogCreator: DiscardDialogCreator

    @Inject
    lateinit var errorDialogLauncher: ErrorDialogLauncher

    @Inject
    lateinit var purchasePreferences: PurchasePreferences

    /**
     * One runner per fragment instance, handed to handlers through debouncer.
     */
    val debouncedRunner = DebouncedRunner()

    val viewModel: AdjustViewModel by viewModels()

    /**
     * Scoped to the activity, so its state is shared with other fragments of the same activity and
     * outlives this fragment.
     */
    private val sharedViewModel: EditorSharedViewModel by viewModels(ownerProducer = { requireActivity() })

    private var isFeatureSwitched = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing the fragment as lifecycle owner keeps the callback active only while the
        // fragment is started and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (viewModel.hasChanges) {
                showDiscardDialog()
            } else {
                navigateBack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<AdjustLayoutBinding>(
            layoutInflater,
            R.layout.fragment_adjust,
            container,
            false
        )

        binding.presenter = viewModel.optionListConfig
        binding.viewModel = viewModel
        // Binding expressions in the layout then follow the view's lifecycle and stop updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.loadingDialogBinding.valueSlider.setLabelFormatter(ValueLabelFormatter(0))
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each slider gets its own AdjustSliderListener instance; the value slider uses
        // ValueLabelFormatter and the split slider uses SplitLabelFormatter, each built with 0.
        binding?.loadingDialogBinding?.apply {
            valueSlider?.addOnChangeListener(AdjustSliderListener(this@AdjustFragment))
            valueSlider?.setLabelFormatter(ValueLabelFormatter(0))
            valueSlider?.addOnSliderTouchListener(Slider3TouchListener(this@AdjustFragment))

            splitSlider?.addOnChangeListener(AdjustSliderListener(this@AdjustFragment))
            splitSlider?.setLabelFormatter(SplitLabelFormatter(0))
            splitSlider?.addOnSliderTouchListener(Slider6TouchListener(this@AdjustFragment))
        }

        // featureAdapter is attached to rvSubFeatures, and subFeatureAdapter below is attached to
        // subFeaturesList.
        featureAdapter = OptionsAdapter(
            SelectAdjustmentLambda(this)
        )

        binding?.rvSubFeatures?.apply {
            addItemDecoration(MarginDecoration())
            // With no item animator, item updates are redrawn at once instead of running the
            // default change animation.
            itemAnimator = null
            adapter = featureAdapter
        }

        subFeatureAdapter = AdjustOptionAdapter(SelectItemLambda(this))
        binding?.subFeaturesList?.apply {
            addItemDecoration(MarginDecoration())
            itemAnimator = null
            adapter = subFeatureAdapter
        }

        // Every observer is tied to viewLifecycleOwner, so it is removed at onDestroyView and
        // registered again on the next onViewCreated, never stacking across view recreations.
        // downloadMenuState, adjustEvent, featureList, sliderRange and features get their handlers
        // directly; the rest are wrapped in EventObserver.
        viewModel.apply {

            errorEvent.observe(viewLifecycleOwner, EventObserver(ErrorHandler(this@AdjustFragment)))
            downloadMenuState.observe(viewLifecycleOwner, DownloadMenuStateHandler(this@AdjustFragment))
            adjustEvent.observe(viewLifecycleOwner, AdjustEventHandler(this@AdjustFragment))
            adjustState.observe(viewLifecycleOwner, EventObserver(AdjustStateHandler(this@AdjustFragment)))
            featureList.observe(viewLifecycleOwner, FeatureListHandler(this@AdjustFragment))
            adjustAction.observe(viewLifecycleOwner, EventObserver(AdjustActionHandler(this@AdjustFragment)))
            resetEvent.observe(viewLifecycleOwner, EventObserver(ResetFragmentLambda(this@AdjustFragment)))
            bitmapLoaded.observe(viewLifecycleOwner, EventObserver(OnBitmapLoadedLambda(this@AdjustFragment)))
            renderRequest.observe(viewLifecycleOwner, EventObserver(RenderRequestHandler(this@AdjustFragment)))

            booleanEvent.observe(viewLifecycleOwner, EventObserver(ObserverBooleanHandler(this@AdjustFragment)))
            rendererDimension.observe(viewLifecycleOwner, EventObserver(RendererDimensionListener(this@AdjustFragment)))
            rendererSurface.observe(viewLifecycleOwner, EventObserver(RendererSurfaceListener(this@AdjustFragment)))
            rendererTouch.observe(viewLifecycleOwner, EventObserver(RendererTouchListener(this@AdjustFragment)))
            rendererFilter.observe(viewLifecycleOwner, EventObserver(RendererFilterListener(this@AdjustFragment)))

            showOptions.observe(viewLifecycleOwner, EventObserver(ShowOptionsList(this@AdjustFragment)))

            sliderRange.observe(
                viewLifecycleOwner,
                SliderRangeUpdater(this@AdjustFragment)
            )
            unitEvent.observe(viewLifecycleOwner, EventObserver(ObserverUnitHandler(this@AdjustFragment)))
            features.observe(viewLifecycleOwner, FeatureListObserver(this@AdjustFragment))

        }

        // Runs on each view creation, so a recreated view requests an ad again.
        googleManager.loadInterstitialAd(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Members the adjust handlers use, by their names.
    val debouncer get() = debouncedRunner
    val adsProvisionValidator get() = adsValidator
    val errorDialogCreator get() = errorDialogLauncher

    /** Set once the sub-adjustment list has been opened; lists for it are shown from then on. */
    var listAnimationDisabled = false
    val isSubFeatureVisible get() = listAnimationDisabled

    /**
     * Delegates to the companion extension; both arguments are applied independently.
     */
    fun setLoading(isLoading: Boolean, isSheetEnabled: Boolean) = updateLoadingState(isLoading, isSheetEnabled)

    fun dismissFragment() = navigateBack()

    fun getEditorViewModel(): EditorSharedViewModel = sharedViewModel

    // Runs openFeature on the main thread, after an interstitial ad when one is enabled and loaded.
    fun openFeatureAfterCategoryAd(openFeature: () -> Unit) {
        // Each of the four paths (config off, no ad loaded, ad dismissed, ad failed to show) runs
        // openFeature once on the main thread. Because it is launched in lifecycleScope, it does
        // not run if the fragment is destroyed before that point.
        if (!remoteConfig.isCategorySelectionAdEnabled) {
            lifecycleScope.launch(Dispatchers.Main) {
                openFeature()
            }
            return
        }
        // A null result means no interstitial is ready, so the feature opens without an ad.
        val interstitial = googleManager.getInterstitial()
        if (interstitial == null) {
            lifecycleScope.launch(Dispatchers.Main) {
                openFeature()
            }
            return
        }
        // The callback is set before show so that a dismissal or a failure to show still opens the
        // feature.
        interstitial.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                lifecycleScope.launch(Dispatchers.Main) {
                    openFeature()
                }
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                lifecycleScope.launch(Dispatchers.Main) {
                    openFeature()
                }
            }

            override fun onAdImpression() {
                super.onAdImpression()
                // Only an impression is logged; dismissal and failure just continue to
                // openFeature.
                analyticsBroadcast.logEvent(AnalyticsEvent.AdImpression("interstitial_ad_loaded"))
            }
        }
        // The ad is shown on the host activity; openFeature now waits for one of the callbacks
        // above.
        interstitial.show(requireActivity())
    }

    companion object {

        fun AdjustFragment.showDiscardDialog() {
            // When the fragment is not attached to an activity, no dialog is shown and nothing
            // happens.
            val activity = activity ?: return
            discardDialogCreator.show(activity, CloseWarningLauncher(this))
        }

        /**
         * Two independent switches. isLoading shows the progress card and plays its animation, or
         * hides it and cancels the animation. isSheetEnabled shows the gallery and enables the
         * task bar, or hides and disables both. For example, setLoading(true, false) shows the
         * spinner, hides the gallery and disables the task bar.
         */
        fun AdjustFragment.updateLoadingState(isLoading: Boolean, isSheetEnabled: Boolean) {
            binding?.let { binding ->
                if (isLoading) {
                    binding.cardProgressHolder?.cardView?.visibility = View.VISIBLE
                    binding.cardProgressHolder?.loadingView?.playAnimation()
                } else {
                    binding.cardProgressHolder?.cardView?.visibility = View.GONE
                    binding.cardProgressHolder?.loadingView?.cancelAnimation()
                }
                // When galleryContainer is null, the task bar's enabled state is left as it was.
                binding.galleryContainer?.let { gallery ->
                    if (isSheetEnabled) {
                        binding.featureTaskBarBinding?.setEnabled(true)
                        gallery.visibility = View.VISIBLE
                    } else {
                        binding.featureTaskBarBinding?.setEnabled(false)
                        gallery.visibility = View.GONE
                    }
                }
            }
        }
    }
}
