/*
 * Runs a photo-fit editing screen. It inflates a data-bound layout tied to FitViewModel, wraps the
 * layout's GL view in a FrameRenderer and sends the view model's LiveData streams to handler
 * objects, each built with this fragment. Those handlers call back through the public members
 * here: the renderer, the sub-feature nav host setup, hideLoadingViews, showCategoryAd, the
 * purchase and ads accessors, and the discard and back wrappers. Back presses ask the view model's
 * fitProcessor whether there are unsaved changes, and either open a discard dialog or pop the back
 * stack. The binding and renderer exist only once onCreateView has run, so handlers that use them
 * depend on that order.
 */
package ai.prinolix.photoeditor.fit

import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.databinding4.FeatureScreenBinding
import app.databinding4.editorToolbar
import app.databinding4.featureList
import app.databinding4.frameContainer
import app.databinding4.loadingCard
import app.databinding4.sliderToolbar
import app.editor.items.MarginDecoration
import app.editor.items.SelectionAdapter
import app.fit.jobs.BaseTextureHandler
import app.fit.jobs.FeatureTabSelected
import app.fit.jobs.FitIntegerReceiver
import app.fit.jobs.FitLaunchAction
import app.fit.jobs.FitLayerReceiver
import app.fit.jobs.FitMenuItemListener
import app.fit.jobs.FitRemoveLayersReceiver
import app.fit.jobs.FitRenderRequestReceiver
import app.fit.jobs.FitSliderListener
import app.fit.jobs.FitUriReceiver
import app.fit.jobs.HiltFitFragment
import app.fit.jobs.ItemsListUpdater
import app.fit.jobs.LoadingStateHandler
import app.fit.jobs.MenuItemNoOpListener
import app.fit.jobs.SaveActionHandler
import app.fit.jobs.ShowErrorDialog
import app.fit.jobs.SliderValueHandler
import app.fit.jobs.StateChangeHandler
import app.fit.jobs.SubmitFitProcessing
import app.framework.utils.popBackStack
import app.framework.utils.EventObserver
import app.gl.FrameRenderer
import app.config.RemoteConfigManager
import app.dialog.error.ErrorDialogLauncher
import app.network.NetworkUtils
import app.preferences.PurchasePreferences
import app.analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import ads.model.AdManager
import discarddialog.DiscardDialogCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import provision.AdsProvisionValidator
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.velvenia.pictroEdit.R
import javax.inject.Inject

class FitFragment : HiltFitFragment() {

    /**
     * Assigned in onCreateView. Handlers reach the views through it, so every read here goes
     * through safe calls.
     */
    var binding: FeatureScreenBinding? = null
    /**
     * Created over the layout's glView in onCreateView and handed out through the non-null
     * renderer property.
     */
    private var frameRenderer: FrameRenderer? = null
    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: SelectionAdapter
    /**
     * Stays null until setupSubFeatureNavGraph reaches its assignment. If that call throws, the
     * field keeps its previous value.
     */
    var navHostFragment: NavHostFragment? = null
    val viewModel: FitViewModel by viewModels()
    private val fitViewModel get() = viewModel
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance. The
     * field holds the Lazy itself, so the view model is created on the first read of value.
     */
    val sharedViewModelLazy = viewModels<EditorSharedViewModel>({ requireActivity() })

    @Inject
    lateinit var googleManager: AdManager

    @Inject
    lateinit var remoteConfig: RemoteConfigManager

    @Inject
    lateinit var errorDialogCreator: ErrorDialogLauncher

    @Inject
    lateinit var discardDialogCreator: DiscardDialogCreator

    @Inject
    lateinit var analyticsBroadcast: AnalyticsTracker

    @Inject
    lateinit var appConfig: PurchasePreferences

    @Inject
    lateinit var adHelper: AdsProvisionValidator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed. A null fitProcessor makes the comparison with true false, so the
        // screen pops without asking.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (fitViewModel.fitProcessor?.hasUnsavedChanges() == true) {
                showDiscardDialog()
            } else {
                popBackStack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FeatureScreenBinding.inflate(
            layoutInflater, container, false
        ).apply {
            // Set before the slider listener below is added, so the safe call on the next use
            // always finds the binding.
            binding = this
            setViewModel(fitViewModel.featureMenuConfig)
            setTaskState(fitViewModel)
            // With the view lifecycle as owner, bound LiveData stop updating the layout when the
            // view is destroyed, even though the fragment lives on.
            lifecycleOwner = viewLifecycleOwner

            binding?.sliderToolbar?.valueSlider?.addOnChangeListener(FitSliderListener(this@FitFragment))

            frameRenderer = FrameRenderer(glView)
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = SelectionAdapter(fitViewModel)
        binding?.featureList?.addItemDecoration(MarginDecoration())
        // With the animator off, list updates are drawn directly with no change animation.
        binding?.featureList?.itemAnimator = null
        binding?.featureList?.adapter = adapter

        binding?.toolbar?.run {
            // findItem returns null when the menu lacks the item, and the safe call then skips the
            // setup.
            menu.findItem(R.id.action_sub_feature_download)?.run {
                isEnabled = true
                setOnMenuItemClickListener(FitMenuItemListener(this@FitFragment))
            }

            // The non-premium action stays hidden and its click listener does nothing.
            menu.findItem(R.id.action_non_premium)?.run {
                isVisible = false
                setOnMenuItemClickListener(MenuItemNoOpListener())
            }
        }

        // Most streams are wrapped in EventObserver. featureList and progressLive use plain
        // lambdas instead, which build a new handler for every emitted value.
        fitViewModel.uiStateLive.observe(viewLifecycleOwner, EventObserver(LoadingStateHandler(this))
        )
        fitViewModel.fileUri.observe(viewLifecycleOwner, EventObserver(FitUriReceiver(this)))
        fitViewModel.errorEventLive.observe(viewLifecycleOwner, EventObserver(ShowErrorDialog(this)))

        fitViewModel.featureList.observe(viewLifecycleOwner, { ItemsListUpdater(this)(it) })

        fitViewModel.acceptEventLive.observe(viewLifecycleOwner, EventObserver(SubmitFitProcessing(this)))
        fitViewModel.dismissEventLive.observe(viewLifecycleOwner, EventObserver(SaveActionHandler(this)))
        fitViewModel.navigationEventLive.observe(viewLifecycleOwner, EventObserver(StateChangeHandler(this)))
        fitViewModel.progressLive.observe(viewLifecycleOwner, { SliderValueHandler(this)(it) })
        fitViewModel.bitmapEventLive.observe(viewLifecycleOwner, EventObserver(BaseTextureHandler(this)))
        fitViewModel.objectEventLive.observe(viewLifecycleOwner, EventObserver(FitLayerReceiver(this)))
        fitViewModel.enabledEventLive.observe(viewLifecycleOwner, EventObserver(FitRenderRequestReceiver(this)))
        fitViewModel.unitEventLive.observe(viewLifecycleOwner, EventObserver(FitRemoveLayersReceiver(this)))
        fitViewModel.message.observe(viewLifecycleOwner, EventObserver(FeatureTabSelected(this)))
        fitViewModel.errorCode.observe(viewLifecycleOwner, EventObserver(FitIntegerReceiver(this)))

        // The connection is checked once per view creation. The dialog is shown, but setup has
        // already finished and stays in place.
        if (!NetworkUtils.isOnline(requireContext()))
            errorDialogCreator.showNoConnectionError(requireActivity())

    }


    /**
     * When the fragment is detached, activity is null and no dialog is shown. FitLaunchAction gets
     * this fragment to act on the user's choice.
     */
    private fun showDiscardDialog() {
        activity?.let { activityNotNull ->
            discardDialogCreator.show(
                activityNotNull, FitLaunchAction(this)
            )
        }
    }

    /**
     * Each call puts a new NavHostFragment into fcSubFeatures, replacing the one before. commit is
     * asynchronous, so navHostFragment is set before the transaction has actually run.
     */
    fun setupSubFeatureNavGraph() {
        try {
            val fragmentManager = childFragmentManager
            val navHost = NavHostFragment.create(R.navigation.bg_nav_graph)
            fragmentManager
                .beginTransaction()
                .replace(R.id.fcSubFeatures, navHost)
                .commit()
            navHostFragment = navHost
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Besides hiding the loading card and stopping its animation, this hides the frame container
     * and disables the editor toolbar. Those two steps happen only if the frame container exists.
     */
    fun hideLoadingViews() {
        val loadingView = binding?.loadingCard?.loadingView
        binding?.loadingCard?.cardView?.visibility = View.GONE
        loadingView?.cancelAnimation()
        binding?.frameContainer?.let { frameContainer ->
            binding?.editorToolbar?.setEnabled(false)
            frameContainer.visibility = View.GONE
        }
    }

    // Runs the callback on the main thread, after an interstitial when one is enabled and loaded.
    fun showCategoryAd(callback: (() -> Unit)?) {
        if (!remoteConfig.isCategorySelectionAdEnabled)
            // The callback is posted, not run inline, so it runs after the current call returns.
            // It does not run if the lifecycle ends first.
            lifecycleScope.launch(Dispatchers.Main) {
                callback?.invoke()
            }
        else {
            // apply returns the ad itself, so the fallback launch below runs only when no
            // interstitial is available.
            googleManager.getInterstitial()
                ?.apply {
                    // The callback is set before show, so both dismissal and a failed show resume
                    // the caller's flow exactly once through the callback.
                    this.fullScreenContentCallback = object : FullScreenContentCallback() {

                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            lifecycleScope.launch(Dispatchers.Main) {
                                callback?.invoke()
                            }
                        }

                        override fun onAdFailedToShowFullScreenContent(
                            adError: AdError
                        ) {
                            super.onAdFailedToShowFullScreenContent(adError)

                            lifecycleScope.launch(Dispatchers.Main) {
                                callback?.invoke()
                            }
                        }

                        // An impression only logs analytics. The caller's callback waits for
                        // dismissal.
                        override fun onAdImpression() {
                            super.onAdImpression()
                            analyticsBroadcast.logEvent(AnalyticsEvent.AdImpression("interstitial_ad_loaded"))
                        }
                    }
                    this.show(requireActivity())
                }
                ?: lifecycleScope.launch(Dispatchers.Main) { callback?.invoke() }
        }
    }


    /**
     * Throws NullPointerException if read before onCreateView has created the renderer.
     */
    val renderer: FrameRenderer get() = frameRenderer!!

    /**
     * Gives the handlers the injected preferences without exposing the injected field name.
     */
    val purchasePreferences: PurchasePreferences get() = appConfig

    val adsProvisionValidator: AdsProvisionValidator get() = adHelper

    /** Shows the background list host once the list container has its size. */
    fun refreshLayersManager() = setupSubFeatureNavGraph()

    /**
     * Lets handlers open the same dialog the back press uses.
     */
    fun confirmDiscard() = showDiscardDialog()

    fun navigateBack() = popBackStack()

    /** The edit is in the session (SaveImageAction put it there); the editor shows it on return. */
    fun finishEditing() = Unit

    companion object
}
