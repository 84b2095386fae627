package ai.prinolix.solmevia.ui

import ac.SkyViewBindings
import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import ads.model.AdManager
import discarddialog.DiscardDialogCreator
import provision.AdsProvisionValidator
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.velvenia.pictroEdit.R
import app.dialog.error.ErrorDialogLauncher
import dagger.hilt.android.AndroidEntryPoint
import ep.ContextInitializer
import app.adjust.ValueLabelFormatter
import f5.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.solmevia.handlers.AdapterListUpdater
import app.solmevia.handlers.ApplyIntHandler
import app.solmevia.handlers.BaseHiltFragment
import app.solmevia.handlers.BitmapReadyHandler
import app.solmevia.handlers.CallbackAnimatorListener
import app.solmevia.handlers.ClearRendererHandler
import app.solmevia.handlers.EventDispatchLambda
import app.solmevia.handlers.ExceptionHandler
import app.solmevia.handlers.FeatureSelectionHandler
import app.solmevia.handlers.FragmentEventHandler
import app.solmevia.handlers.FragmentSelectionListener
import app.solmevia.handlers.HeightAnimatorUpdateListener
import app.solmevia.handlers.OnSkyClickAction
import app.solmevia.handlers.OnStateChangedHandler
import app.solmevia.handlers.PlayerCallbacks
import app.solmevia.handlers.RenderRequestHandler
import app.solmevia.handlers.RendererBrushUpdate
import app.solmevia.handlers.RendererFrameHandler
import app.solmevia.handlers.RendererMaskUpdate
import app.solmevia.handlers.ScheduleNavigationHandler
import app.solmevia.handlers.SkyFragmentActionLambda
import app.solmevia.handlers.SkyFragmentLaunchLambda
import app.solmevia.handlers.SkyFragmentObserverLambda
import app.solmevia.handlers.SkyStateObserver
import app.solmevia.handlers.SliderChangeListener
import app.solmevia.handlers.SliderModelBinder
import app.solmevia.handlers.SliderStateLauncher
import app.solmevia.handlers.SliderTouchListener
import app.solmevia.handlers.UriSelectedHandler
import javax.inject.Inject
import app.editor.items.MarginDecoration
import app.editor.items.SelectionAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.config.RemoteConfigManager
import lc.SelectedIndex
import app.framework.utils.DebouncedRunner
import app.framework.utils.DimenUtil
import app.framework.utils.EventObserver
import vb.FullScreenAdLoader
import app.preferences.PurchasePreferences

@AndroidEntryPoint
class SkyFragment : BaseHiltFragment() {

    companion object {
        /**
         * Index of the item selected when the view is first created, the first in the list.
         */
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var analyticsBroadcast: AnalyticsTracker

    @Inject
    lateinit var errorDialogCreator: ErrorDialogLauncher

    @Inject
    lateinit var discardDialogCreator: DiscardDialogCreator

    @Inject
    lateinit var googleManager: AdManager

    @Inject
    lateinit var sessionStore: AdsProvisionValidator

    @Inject
    lateinit var adsHelper: PurchasePreferences

    @Inject
    lateinit var remoteConfig: RemoteConfigManager

    private val skyViewModel by viewModels<SkyViewModel>()

    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity.
     */
    private val editorViewModel by viewModels<EditorSharedViewModel>(ownerProducer = { requireActivity() })

    private var binding: SkyViewBindings? = null
    private var featureAdapter: SelectionAdapter? = null
    private val eventBus = DebouncedRunner()
    private var subFeaturesNavHost: NavHostFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        ContextInitializer.initialize(context, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback goes away with it. Back presses show
        // the discard prompt instead of leaving directly.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            showDiscardDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // lifecycleOwner is the view's owner, so data-bound LiveData stops updating once the view
        // is gone.
        binding = SkyViewBindings.inflate(layoutInflater, container, false).apply {
            selectedIndex = SelectedIndex(DEFAULT_INDEX)
            viewModel = skyViewModel
            lifecycleOwner = viewLifecycleOwner
            valueSlider.valueSlider.setLabelFormatter(ValueLabelFormatter(2))
        }
        return binding!!.root
    }

    /**
     * The binding is cleared before super so the view tree is not held past the view's life. Every
     * later access goes through binding?. for this reason.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sliderLabel = binding?.valueSlider?.valueSlider
        sliderLabel?.a(SliderChangeListener(this))
        sliderLabel?.setLabelFormatter(PlayerCallbacks(0))
        sliderLabel?.b(SliderTouchListener(this))

        binding?.let { binding ->

            binding.actionList.apply {
                addItemDecoration(MarginDecoration())
                // With no item animator, selection changes redraw at once instead of cross-fading.
                itemAnimator = null
                featureAdapter = SelectionAdapter(FragmentSelectionListener(this@SkyFragment))
                adapter = featureAdapter
            }
        }

        binding?.toolbar?.let { toolbar ->
            toolbar.setNavigationOnClickListener { showDiscardDialog() }
            toolbar.menu.findItem(R.id.action_sub_feature_download)?.apply {
                isEnabled = true
                // The download runs only after the ad step in openFeatureAfterAd. Returning true
                // marks the click as handled.
                setOnMenuItemClickListener {
                    openFeatureAfterAd {
                        EffectsSku.skyDownload(skyViewModel, sessionStore, adsHelper)
                    }
                    return@setOnMenuItemClickListener true
                }
            }
            // Kept in the menu but hidden, and its click is consumed so it does nothing.
            toolbar.menu.findItem(R.id.action_non_premium)?.apply {
                isVisible = false
                setOnMenuItemClickListener { true }
            }
        }

        // Observers.
         skyViewModel.stateLive.observe(viewLifecycleOwner, EventObserver(SkyStateObserver(this)))
         skyViewModel.uriLive.observe(viewLifecycleOwner, EventObserver(UriSelectedHandler(this)))
         skyViewModel.errorLive.observe(viewLifecycleOwner, EventObserver(ExceptionHandler(this)))
         skyViewModel.featureItemsLive.observe(viewLifecycleOwner, AdapterListUpdater(this))
         skyViewModel.navigationLive.observe(viewLifecycleOwner, EventObserver(ScheduleNavigationHandler(this)))
         skyViewModel.stateChangedLive.observe(viewLifecycleOwner, EventObserver(OnStateChangedHandler(this)))
         skyViewModel.bitmapLive.observe(viewLifecycleOwner, EventObserver(BitmapReadyHandler(this)))
         skyViewModel.renderRequestLive.observe(viewLifecycleOwner, EventObserver(RenderRequestHandler(this)))
         skyViewModel.sliderStateLive.observe(viewLifecycleOwner, EventObserver(SliderStateLauncher(this)))
         skyViewModel.brushLive.observe(viewLifecycleOwner, EventObserver(RendererBrushUpdate(this)))
         skyViewModel.maskLive.observe(viewLifecycleOwner, EventObserver(RendererMaskUpdate(this)))
         skyViewModel.frameLive.observe(viewLifecycleOwner, EventObserver(RendererFrameHandler(this)))
         skyViewModel.clearRendererLive.observe(viewLifecycleOwner, EventObserver(ClearRendererHandler(this)))
         skyViewModel.messageLive.observe(
            viewLifecycleOwner, EventObserver(FeatureSelectionHandler(
                this
            ))
        )
         skyViewModel.viewLive.observe(viewLifecycleOwner, EventObserver(FragmentEventHandler(this)))
         skyViewModel.skyClickLive.observe(viewLifecycleOwner, EventObserver(OnSkyClickAction(this)))
         skyViewModel.progressLive.observe(viewLifecycleOwner, EventObserver(ApplyIntHandler(this)))
         skyViewModel.surfaceLive.observe(viewLifecycleOwner, EventObserver(EventDispatchLambda(this)))
         skyViewModel.selectionLive.observe(viewLifecycleOwner, SliderModelBinder(this))
         skyViewModel.completionLive.observe(
            viewLifecycleOwner,
            EventObserver(
                SkyFragmentObserverLambda(
                    this
                )
            )
        )
        skyViewModel.doneLive.observe(viewLifecycleOwner, EventObserver(SkyFragmentLaunchLambda(this)))
        skyViewModel.actionLive.observe(viewLifecycleOwner, EventObserver(SkyFragmentActionLambda(this)))
        FullScreenAdLoader.loadBannerAd(googleManager, this)

        // replace() puts this host in place of any fragment already in fcSubFeatures, so only one
        // nested nav host sits there. The commit is asynchronous.
        val navHost = NavHostFragment.create(R.navigation.sub_sky_nav_graph)
        childFragmentManager.beginTransaction()
            .replace(R.id.fcSubFeatures, navHost)
            .commit()
        subFeaturesNavHost = navHost
    }

    private fun createHeightAnimator(
        view: FragmentContainerView,
        from: Int,
        to: Int,
        onStart: () -> Unit,
        onEnd: () -> Unit
    ): ValueAnimator {
        // Animates between two pixel values, for example 0 to 300. HeightAnimatorUpdateListener
        // applies each value to the view.
        val animator = ValueAnimator.ofInt(from, to)
        animator.addUpdateListener(HeightAnimatorUpdateListener(view))
        animator.addListener(CallbackAnimatorListener(onEnd, onStart))
        // Uses the platform's short animation time so the resize matches system motion.
        animator.duration = view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        return animator
    }

    /**
     * Runs the action exactly once on every path: directly when the category ad is off or no
     * interstitial is loaded, otherwise after the ad is dismissed or fails to show. Each run is
     * launched in lifecycleScope, so it is dropped if the fragment is destroyed first.
     */
    fun openFeatureAfterAd(action: () -> Unit) {
        if (!remoteConfig.isCategorySelectionAdEnabled()) {
            lifecycleScope.launch(Dispatchers.Main) {
                action.invoke()
            }
            return
        }
        val ad = googleManager.interstitial
        if (ad == null) {
            lifecycleScope.launch(Dispatchers.Main) {
                action.invoke()
            }
        } else {
            // The callback is attached before show() so that a dismissal or a failure to show is
            // not missed and the action still runs.
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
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

                // An impression only records analytics and never runs the action, which waits for
                // dismissal.
                override fun onAdImpression() {
                    super.onAdImpression()
                    analyticsBroadcast += AnalyticsEvent.AdImpression("interstitial_ad_loaded")
                }
            }
            ad.show(requireActivity())
        }
    }

    /**
     * Nothing is shown if the fragment is no longer attached. The fragment is popped only from the
     * dialog's confirm callback.
     */
    private fun showDiscardDialog() {
        activity?.let { activity ->
            discardDialogCreator(activity) {
                finishFragment()
            }
        }
    }

    private fun finishFragment() {
        DimenUtil.popBackStack(this)
    }
}
