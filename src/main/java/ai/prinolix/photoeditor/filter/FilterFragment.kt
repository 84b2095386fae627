/*
 * Drives a photo filter screen. The fragment inflates a data-bound layout, wires a list of effect
 * items to the view model, and subscribes one handler object per view-model stream. Each handler
 * is handed this fragment so it can call back into the public members at the bottom. User choices
 * travel from the list and slider into the view model, and its events come back through those
 * handlers to render, show progress, navigate, or run an action after an interstitial ad. Back
 * presses are caught in onCreate and ask for confirmation when any filter other than None is
 * selected.
 */
package ai.prinolix.photoeditor.filter

import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import app.filter.HiltFragmentBase
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.adjust.ValueLabelFormatter
import com.velvenia.pictroEdit.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import adloader.loadInterstitialAd
import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.dialog.error.ErrorDialogLauncher
import app.editor.items.MarginDecoration
import app.editor.items.SelectionAdapter
import app.editor.items.StrokeDecoration
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureItem
import app.filter.AdapterListObserver
import app.filter.BackActionHandler
import app.filter.BitmapReadyHandler
import app.filter.ConnectivityCheckHandler
import app.filter.DetachRenderableAction
import app.filter.ErrorHandler
import app.filter.FilterSelectedHandler
import app.filter.FilterStartupTrigger
import app.filter.FilterStateObserver
import app.filter.FilterUpdateHandler
import app.filter.GlViewUpdater
import app.filter.IntensityChangedHandler
import app.filter.IntensitySliderUpdater
import app.filter.ObserveFlowHandler
import app.filter.RendererDrawAction
import app.filter.RequestRenderAction
import app.filter.AttachRenderableAction
import app.filter.SliderTouchListener
import app.filter.UriSelectedHandler
import app.filter.VibrateSliderListener
import app.filter.MenuItemClickListener
import app.framework.utils.DebouncedRunner
import app.framework.utils.EventObserver
import app.framework.utils.navigateBack
import app.framework.utils.isOnline
import app.preferences.PurchasePreferences
import app.config.RemoteConfigManager
import filterbinding.AbstractFilterBinding
import ads.model.AdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import discarddialog.DiscardDialogCreator
import provision.AdsProvisionValidator

@AndroidEntryPoint
class FilterFragment : HiltFragmentBase() {

    @Inject
    lateinit var errorDialogCreator: ErrorDialogLauncher
    @Inject
    lateinit var googleManager: AdManager
    @Inject
    lateinit var analyticsBroadcast: AnalyticsTracker
    /**
     * Handlers reach this field through the remoteConfig getter below, not by this name.
     */
    @Inject
    lateinit var dialogCreator: RemoteConfigManager
    @Inject
    lateinit var settingsStore: AdsProvisionValidator
    @Inject
    lateinit var discardDialogCreator: DiscardDialogCreator
    @Inject
    lateinit var resourceProvider: PurchasePreferences

    /**
     * Scoped to this fragment, so the view model lives until the fragment is destroyed for good
     * and survives view recreation.
     */
    val viewModel: FilterViewModel by viewModels()
    /**
     * Scoped to the activity, so every fragment of the same activity that asks for it gets one
     * shared instance.
     */
    val sharedViewModel: EditorSharedViewModel by viewModels({ requireActivity() })
    /**
     * Set in onCreateView. It is null before that, which is why nearly every view access below
     * uses safe calls.
     */
    var binding: AbstractFilterBinding? = null
    lateinit var adapter: SelectionAdapter
    var initialized = true
    /**
     * Handed to the handlers through the debouncedRunner getter.
     */
    val navigationHelper = DebouncedRunner()

    /**
     * Returns silently when the fragment has no activity. On confirmation the navigation runs
     * inside lifecycleScope, so it is dropped if the fragment is destroyed before the coroutine
     * starts.
     */
    fun showDiscardDialog() {
        val context = activity ?: return
        discardDialogCreator.show(context) {
            lifecycleScope.launch {
                navigateBack()
            }
        }
    }

    /**
     * The ad callback calls onFinished only after dismissal or a failed show. An impression only
     * logs. When getInterstitial returns null, onFinished is posted to the main thread and runs on
     * a later dispatch, not inside this call.
     */
    fun showInterstitialAd(onFinished: () -> Unit) {
        val ad = googleManager.getInterstitial()
        if (ad == null) {
            lifecycleScope.launch(Dispatchers.Main) {
                onFinished()
            }
        } else {
            // The callback is set before show, so dismissal and failure are caught even if they
            // happen at once.
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    lifecycleScope.launch(Dispatchers.Main) {
                        onFinished()
                    }
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    super.onAdFailedToShowFullScreenContent(error)
                    lifecycleScope.launch(Dispatchers.Main) {
                        onFinished()
                    }
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    analyticsBroadcast.logEvent(AnalyticsEvent.AdImpression("interstitial_ad_loaded"))
                }
            }
            // requireActivity throws if the fragment is detached at this point.
            ad.show(requireActivity())
        }
    }

    /**
     * Handles the back button through [OnBackPressedCallback].
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as owner keeps the callback active only while the
        // fragment is started and removes it on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Ask before leaving when a filter is applied.
            if (viewModel.filterManager.state.selected.type != EffectItemType.None) {
                showDiscardDialog()
            } else navigateBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The two setters feed the layout's data-binding variables. Setting viewLifecycleOwner
        // lets bound LiveData refresh the layout only while this view exists.
        binding = AbstractFilterBinding.inflate(layoutInflater, container, false).apply {
            setFilterState(this@FilterFragment.viewModel.filterState)
            setViewModel(this@FilterFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        // The non-null assertion holds because binding was assigned in the statement just above.
        return binding!!.root
    }

    /**
     * Initialize views and variables.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mark initialized at this point.
        initialized = true

        // Set up views.
        adapter = SelectionAdapter(viewModel)

        // Tells the RecyclerView that item changes do not alter its own size, so it skips relayout
        // of itself.
        binding?.featureList?.setHasFixedSize(true)
        binding?.featureList?.addItemDecoration(MarginDecoration())
        binding?.featureList?.addItemDecoration(StrokeDecoration())

        // The adapter is lateinit. It is set here, before any observer is registered, and reading
        // it before onViewCreated throws.
        binding?.featureList?.adapter = adapter
        // Every stream is observed with viewLifecycleOwner, so its observers go away with the view
        // and are added again for a new view. Event streams are wrapped in EventObserver.
        // adapterItems, glViewState and intensitySliderState get plain observers.
        viewModel.filterStateEvent.observe(viewLifecycleOwner, EventObserver(FilterStateObserver(this)))

        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver(ErrorHandler(this)))

        viewModel.uriSelectedEvent.observe(viewLifecycleOwner, EventObserver(UriSelectedHandler(this)))

        viewModel.adapterItems.observe(viewLifecycleOwner, AdapterListObserver(this))

        viewModel.requestRenderEvent.observe(viewLifecycleOwner, EventObserver(RequestRenderAction(this)))

        viewModel.attachRenderableEvent.observe(viewLifecycleOwner, EventObserver(AttachRenderableAction(this)))

        viewModel.detachRenderableEvent.observe(viewLifecycleOwner, EventObserver(DetachRenderableAction(this)))

        viewModel.rendererDrawEvent.observe(viewLifecycleOwner, EventObserver(RendererDrawAction(this)))

        viewModel.filterUpdateEvent.observe(viewLifecycleOwner, EventObserver(FilterUpdateHandler(this)))

        viewModel.bitmapReadyEvent.observe(viewLifecycleOwner, EventObserver(BitmapReadyHandler(this)))

        viewModel.glViewState.observe(viewLifecycleOwner, GlViewUpdater(this))

        viewModel.startupEvent.observe(viewLifecycleOwner, EventObserver(FilterStartupTrigger(this)))

        viewModel.backEvent.observe(viewLifecycleOwner, EventObserver(BackActionHandler(this)))

        viewModel.intensitySliderState.observe(viewLifecycleOwner, IntensitySliderUpdater(this))

        viewModel.connectivityCheckEvent.observe(viewLifecycleOwner, EventObserver(ConnectivityCheckHandler(this)))

        viewModel.intensityChangedEvent.observe(viewLifecycleOwner, EventObserver(IntensityChangedHandler(this)))

        viewModel.filterSelectedEvent.observe(viewLifecycleOwner, EventObserver(FilterSelectedHandler(this)))

        viewModel.observeFlowEvent.observe(viewLifecycleOwner, EventObserver(ObserveFlowHandler(this)))

        // findItem returns null for an id the menu lacks, and ?.run then skips that item.
        binding?.toolbar?.let { toolbar ->
            // Set onClickListener for the options menu
            toolbar.menu.findItem(R.id.action_sub_feature_download)
                ?.run {
                    isEnabled = true
                    // Returning true marks the click as consumed.
                    setOnMenuItemClickListener { viewModel.onDismiss(); true }
                }

            toolbar.menu.findItem(R.id.action_non_premium)
                ?.run {
                    // This item is hidden but still gets a listener, ready for whenever it is
                    // shown again.
                    isVisible = false
                    setOnMenuItemClickListener(MenuItemClickListener())
                }
        }

        // Until an interstitial is available, showInterstitialAd falls back to running its action
        // directly whenever getInterstitial returns null.
        googleManager.loadInterstitialAd(this)

        binding?.sliderModel?.valueSlider?.addOnChangeListener(VibrateSliderListener(this))

        binding?.sliderModel?.valueSlider?.setLabelFormatter(ValueLabelFormatter(0))

        binding?.sliderModel?.valueSlider?.addOnSliderTouchListener(SliderTouchListener(this))

        // Connectivity is checked once, when the view is created. Later changes are not watched
        // here.
        if (!requireContext().isOnline) {
            val context = requireActivity()
            errorDialogCreator.showNoConnectionError(context)
        }
    }

    // Members the filter handlers use, by their names.
    val debouncedRunner get() = navigationHelper
    /**
     * Each getter reads the current field, so bindings is null before onCreateView, just like
     * binding.
     */
    val adsProvisionValidator get() = settingsStore
    val remoteConfig get() = dialogCreator
    val purchasePreferences get() = resourceProvider
    val bindings get() = binding

    /** Drops the applied filter: the list's "None" entry is selected. */
    fun dismissFilter() = viewModel.onItemSelected(FeatureItem.createDefault("filter"))

    /**
     * Leaves the screen without the discard prompt that the back callback would show.
     */
    fun handleBack() = navigateBack()

    /** Runs [action] after an interstitial, when one is loaded. */
    fun processAction(action: () -> Unit) = showInterstitialAd(action)

    /** The session has no image to filter: the screen is left. */
    fun observeFlow() = navigateBack()

    /**
     * Forwards to the companion function with this fragment as the target.
     */
    fun showSavingProgress(showLoading: Boolean, showFilter: Boolean) =
        updateLoadingState(this, showLoading, showFilter)

    /** Hides the image, the bottom bar and the progress card while an ad covers the screen. */
    fun hideAllViews() {
        binding?.progressCard?.root?.isVisible = false
        binding?.frameContainer?.isVisible = false
        // The filter bottom bar is disabled rather than hidden. The outer bottom bar is hidden.
        binding?.filterBottomBar?.isEnabled = false
        binding?.bottomBar?.root?.isVisible = false
    }

    companion object {
        /**
         * Updates loading view visibility based on the [showLoading] and [showFilter] flag.
         *
         * @param showFilter Flag to show filter view or not.
         * @param showLoading Flag to show filter loading view or not.
         */
        fun updateLoadingState(fragment: FilterFragment, showLoading: Boolean, showFilter: Boolean) {
            // loadingView may be null when binding or progressCard is absent. The safe calls then
            // skip the animation.
            val loadingView = fragment.binding?.progressCard?.loadingView
            if (showLoading) {
                fragment.binding?.progressCard?.cardView?.isVisible = true
                loadingView?.playAnimation()
            } else {
                fragment.binding?.progressCard?.cardView?.isVisible = false
                loadingView?.cancelAnimation()
            }
            // The whole block is skipped when frameContainer is null. For example, showLoading =
            // true and showFilter = false shows the card, plays the animation, disables the filter
            // bottom bar and hides the frame.
            fragment.binding?.frameContainer?.let {
                if (showFilter) fragment.binding?.filterBottomBar?.isEnabled = true
                else fragment.binding?.filterBottomBar?.isEnabled = false
                it.isVisible = showFilter
            }
        }
    }

}
