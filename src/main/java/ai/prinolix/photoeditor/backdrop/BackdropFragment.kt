/*
 * Runs the backdrop editing screen. It binds the layout to BackdropViewModel, sends slider,
 * toolbar, list and back-press input to it, and reacts to its one-shot events by switching child
 * panels, driving the GL renderer through handler objects, and showing progress, dialogs or an
 * interstitial. Two navigators share the child fragment manager but swap fragments in separate
 * containers, the sub-feature strip and the colour strip. Accepting is a chain: onAcceptClick,
 * then acceptEventView, then openFeatureAfterCategoryAd, then applyResult. That chain renders,
 * stores the bitmap in the editing session and pops back.
 */
package ai.prinolix.photoeditor.backdrop

import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import analytics.AnalyticsTracker as AnalyticsBroadcast
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.animation.createDefaultAnimator as heightAnimator
import animation.resizeWithFade
import app.backdrop.ui.BackdropErrorHandler
import app.backdrop.ui.BackdropOnBitmapLoadedHandler
import app.backdrop.ui.HiltBackdropFragment
import app.backdrop.ui.OnResultHandler
import app.backdrop.ui.RenderableSetter
import app.backdrop.ui.RequestRenderHandler
import app.backdrop.ui.SetRendererOffsetAction
import app.backdrop.ui.SetRendererSizeAction
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.slider.Slider
import com.velvenia.pictroEdit.R
import backdropbinding.FragmentBackdropBinding
import dagger.hilt.android.AndroidEntryPoint
import discarddialog.DiscardDialogCreator
import app.dialog.error.ErrorDialogLauncher as ErrorDialogCreator
import app.analytics.AnalyticsEvent
import factory.FeatureFragmentFactory
import app.editor.items.SelectionAdapter as FeatureAdapter
import app.editor.items.MarginDecoration as FeatureItemDecoration
import ads.model.AdManager as GoogleManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation.NavigationManager as FeatureNavigator
import app.config.RemoteConfigManager as RemoteConfig
import app.framework.utils.EventObserver
import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import app.animation.LoaderState
import app.animation.NavigationEvent
import app.framework.utils.popBackStack
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class BackdropFragment : HiltBackdropFragment() {

    val viewModel: BackdropViewModel by viewModels()

    /**
     * Scoped to the activity, so this fragment and its host share one instance; custom-source and
     * premium requests are posted through it.
     */
    internal val editorSharedViewModel: EditorSharedViewModel by viewModels({ requireActivity() })

    /**
     * Set in onCreateView and cleared in onDestroyView, so view work that arrives after the view
     * is gone, such as animation ends or ad callbacks, becomes a no-op through the safe calls.
     */
    var binding: FragmentBackdropBinding? = null

    lateinit var adapter: FeatureAdapter

    // Navigator for the sub feature container
    private val subFeatureNavigator by lazy {
        // Lazy, so the child fragment manager is used only once a panel is first opened.
        FeatureNavigator(childFragmentManager, R.id.fcSubFeatures, FeatureFragmentFactory())
    }

    // Navigator for the color feature container
    private val colorNavigator by lazy {
        FeatureNavigator(childFragmentManager, R.id.fcColorFeature, FeatureFragmentFactory())
    }

    @Inject
    lateinit var analyticsBroadcast: AnalyticsBroadcast

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var discardDialogCreator: DiscardDialogCreator

    @Inject
    lateinit var googleManager: GoogleManager

    @Inject
    lateinit var remoteConfig: RemoteConfig

    private var isFirstLoad = true

    companion object {
        private const val TAG = "BackdropFragment"
    }

    /** Leaves the backdrop screen for the editor. */
    private fun navigateBack() {
        popBackStack()
    }

    private fun showDiscardDialog() {
        // A detached fragment has no activity, so no dialog is shown; confirming the dialog pops
        // the screen.
        val activity = activity ?: return
        discardDialogCreator.show(activity) { navigateBack() }
    }

    /**
     * Exceptions of these two types are printed and swallowed, so a failed switch leaves the
     * current panel in place instead of crashing.
     */
    private fun showSubFeature(feature: String) {
        try {
            subFeatureNavigator.navigateToFragment(feature)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        binding?.bannerAd?.visibility = View.GONE

        binding?.loading?.root?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.dimView?.visibility = if (visible) View.VISIBLE else View.GONE

        // The bar's enabled means busy: its accept waits while work is shown.
        binding?.topBar?.setEnabled(visible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this fragment's lifecycle, so while it is active a system back
        // press shows the discard dialog instead of popping.
        requireActivity().onBackPressedDispatcher.addCallback(this@BackdropFragment) {
            showDiscardDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentBackdropBinding.inflate(layoutInflater, container, false).also {
            binding = it

            it.setViewModel(viewModel)
            // Lets LiveData used in the layout's binding expressions update with the view's
            // lifecycle.
            it.lifecycleOwner = viewLifecycleOwner

            // Labels drop the fraction: a value of 12.7 is shown as "12".
            it.sliderLayout.valueSlider.setLabelFormatter { value: Float -> value.toInt().toString() }
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        editorSharedViewModel

        binding?.toolbar?.apply {
            setNavigationOnClickListener {
                // This goes through the back-press dispatcher, so it reaches the callback from
                // onCreate and also shows the discard dialog.
                requireActivity().onBackPressed()
            }

            menu.findItem(R.id.action_sub_feature_download)?.apply {
                isEnabled = true
                setOnMenuItemClickListener {
                    // Nothing is applied here; the view model answers through acceptEventView.
                    viewModel.onAcceptClick()
                    true
                }
            }

            menu.findItem(R.id.action_non_premium)?.apply {
                // Hidden, and a click on it is consumed with no effect.
                isVisible = false
                setOnMenuItemClickListener { true }
            }
        }

        // Only user drags are forwarded, so setting the value from the adjustments observer does
        // not echo back into the view model.
        binding?.sliderLayout?.valueSlider?.addOnChangeListener { _, value, fromUser ->
            if (fromUser) viewModel.onSlide(value.toInt())
        }

        binding?.sliderLayout?.valueSlider?.setLabelFormatter { value: Float -> value.toInt().toString() }

        binding?.sliderLayout?.valueSlider?.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
            }

            override fun onStopTrackingTouch(slider: Slider) {
                // Sends the final value on release as well, so the last drag value can reach
                // onSlide twice.
                viewModel.onSlide(slider.value.toInt())
            }
        })

        // The adapter gets the view model, so list item input goes straight to it.
        adapter = FeatureAdapter(viewModel)
        binding?.rvFeatures?.addItemDecoration(FeatureItemDecoration())
        // No item animator, so list changes show at once without change animations.
        binding?.rvFeatures?.itemAnimator = null
        binding?.rvFeatures?.adapter = adapter

        viewModel.features.observe(viewLifecycleOwner) { adapter.submitList(it) }

        // The first bitmap (the subject is cut out) loads the tools and the gestures.
        viewModel.bitmap.observe(viewLifecycleOwner, EventObserver(BackdropOnBitmapLoadedHandler(this)))

        viewModel.tag.observe(viewLifecycleOwner, EventObserver<String> { openFeature(it) })

        // Bounds first, so the value lies in the new range.
        viewModel.adjustments.observe(viewLifecycleOwner) { model ->
            binding?.sliderLayout?.valueSlider?.apply {
                valueFrom = model.minValue
                valueTo = model.maxValue
                value = model.currentValue
            }
        }

        viewModel.backdropType.observe(viewLifecycleOwner, EventObserver(OnResultHandler(this)))

        // The custom image sources open from the editor activity.
        viewModel.customSource.observe(viewLifecycleOwner, EventObserver<CustomSourceType> { editorSharedViewModel.postCustomSource("backdrop", it) })

        // LoaderState.isVisible toggles the spinner and the dim overlay together.
        viewModel.panelStateView.observe(viewLifecycleOwner, EventObserver<LoaderState> { setProgressVisible(it.isVisible) })

        viewModel.maskEventView.observe(viewLifecycleOwner, EventObserver(SetRendererSizeAction(this)))

        viewModel.drawEventView.observe(viewLifecycleOwner, EventObserver(SetRendererOffsetAction(this)))

        viewModel.selectEventView.observe(viewLifecycleOwner, EventObserver(RenderableSetter(this)))

        viewModel.discardEventView.observe(viewLifecycleOwner, EventObserver(RequestRenderHandler(this)))

        viewModel.errorEventView.observe(viewLifecycleOwner, EventObserver(BackdropErrorHandler(this)))

        // Apply: the interstitial (when enabled) first, then the result goes to the session.
        viewModel.acceptEventView.observe(viewLifecycleOwner, EventObserver<Unit> { openFeatureAfterCategoryAd { applyResult() } })

        // A premium backdrop applied or picked while unpaid: the premium screen opens.
        viewModel.retryEventView.observe(viewLifecycleOwner, EventObserver<Unit> { editorSharedViewModel.postText("backdrop") })

        // Posts the same request as retryEventView, so both events lead to the same
        // shared-view-model call.
        viewModel.premiumEvent.observe(viewLifecycleOwner, EventObserver<Unit> { editorSharedViewModel.postText("backdrop") })

        // Same discard dialog as the back press and the toolbar's navigation button.
        viewModel.cancelEventView.observe(viewLifecycleOwner, EventObserver<NavigationEvent> { showDiscardDialog() })
    }

    /** Opens the panel of a picked tool, or of a tab inside the stroke and shadow panels. */
    private fun openFeature(tag: String) {
        // For example, "strokeColor" opens the colour strip over the stroke panel, "blur" hides
        // both strips, and an unmatched tag only hides the colour strip.
        when (tag) {
            "backdrop", "custom", "stroke", "shadow" -> showSubFeatures(tag)
            "shadowColor", "strokeColor" -> displayColors(tag)
            "blur", "opacity" -> {
                hideColors()
                subFeatureNavigator.hideAll()
            }
            else -> hideColors()
        }
    }

    /** Puts the composed picture (at the size the image was edited at) in the session, then leaves. */
    private fun applyResult() {
        // With no pending size nothing happens and the screen stays open.
        val size = viewModel.pendingJob ?: return
        lifecycleScope.launch {
            setProgressVisible(true)
            // Rendered on the main thread; if the renderer is missing or returns null, the session
            // image is left as it was but the screen still closes.
            val bitmap = binding?.glView?.renderer?.getEditingResult(size)
            if (bitmap != null) {
                // Only the session write runs on the IO dispatcher; the coroutine resumes on the
                // main thread to hide progress and pop.
                withContext(Dispatchers.IO) { viewModel.editingSession.updateImage(bitmap) }
            }
            setProgressVisible(false)
            navigateBack()
        }
    }

    fun viewModel() = viewModel

    fun errorDialogLauncher(): ErrorDialogCreator = errorDialogCreator

    /** The error dialog's close button leaves the screen. */
    fun reloadBackdrop() = navigateBack()

    fun dismiss() = navigateBack()

    /**
     * Makes the colour container visible, then animates it between the two list-height dimensions
     * while fading from 0 to 1. In the end callback it swaps in the tag's colour fragment and
     * restyles the sub-feature container's background.
     */
    fun displayColors(featureTag: String) {
        Log.d(TAG, "displayColors(featureTag: $featureTag)")

        binding?.fcColorFeature?.visibility = View.VISIBLE

        binding?.fcColorFeature?.let {
            resizeWithFade(it, R.dimen.box_list_height, R.dimen.default_feature_list_height, 0F, 1F) {
                try {
                    colorNavigator.navigateToFragment(featureTag)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }

                binding?.fcSubFeatures?.setBackgroundResource(R.drawable.bg_top_curved_light_grey_opaque)
            }
        }
    }

    fun hideColors() {
        binding?.fcColorFeature?.let {
            // The reverse of displayColors: shrinks and fades to 0, then hides the colour
            // fragments and sets the container to GONE. It runs the animation even if the strip is
            // already hidden.
            resizeWithFade(it, R.dimen.default_feature_list_height, R.dimen.box_list_height, 1F, 0F) {
                try {
                    colorNavigator.hideAll()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
                binding?.fcColorFeature?.visibility = View.GONE
            }
        }
    }

    /**
     * Runs onComplete on the main thread in each case: ads disabled by remote config, no loaded
     * interstitial, ad dismissed, or ad failed to show. Each path launches in lifecycleScope, so
     * if the fragment is destroyed before the ad closes, onComplete never runs.
     */
    fun openFeatureAfterCategoryAd(onComplete: () -> Unit) {

        if (!remoteConfig.isCategorySelectionAdEnabled) {
            lifecycleScope.launch(Dispatchers.Main) { onComplete() }
            return
        }

        val interstitialAd: InterstitialAd? = googleManager.getInterstitial()

        if (interstitialAd == null) {
            lifecycleScope.launch(Dispatchers.Main) { onComplete() }
        } else {
            interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()

                    lifecycleScope.launch(Dispatchers.Main) { onComplete() }
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    super.onAdFailedToShowFullScreenContent(error)

                    lifecycleScope.launch(Dispatchers.Main) { onComplete() }
                }

                override fun onAdImpression() {
                    super.onAdImpression()

                    // Each impression of the interstitial is logged; completion still waits for
                    // dismissal.
                    analyticsBroadcast.logEvent(
                        AnalyticsEvent.AdImpression("interstitial_ad_loaded")
                    )
                }
            }

            interstitialAd.show(requireActivity())
        }
    }

    /**
     * Shows the sub-feature container and animates its height from its measured height to the
     * labeled list height. One callback hides the colour strip; the other switches to the tab's
     * fragment and sets the main container's bottom margin to that same height.
     */
    fun showSubFeatures(tabTag: String) {
        binding?.fcSubFeatures?.let {
            it.visibility = View.VISIBLE

            // The dimension fallback applies only when the binding is already gone.
            val measuredHeight = binding?.fcSubFeatures?.measuredHeight
                ?: resources.getDimensionPixelSize(R.dimen.default_feature_list_height)

            val customEnter = heightAnimator(
                it,
                measuredHeight,
                resources.getDimensionPixelSize(R.dimen.labeled_list_height),
                { hideColors() }) {
                showSubFeature(tabTag)

                (binding?.mainContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                    bottomMargin = resources.getDimensionPixelSize(R.dimen.labeled_list_height)
                }
            }

            customEnter.start()
        }
    }
}
