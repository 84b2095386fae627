/*
 * Hosts the home screen: it builds the layout binding, wires click handlers and observers, and
 * forwards results from other screens into the shared HomeViewModel. Work is split by lifecycle
 * stage. onCreate builds the PermissionHandler and a fragment-result listener, which both outlive
 * the view. onCreateView inflates and animates the layout, and onViewCreated attaches observers
 * tied to the view lifecycle. The chosen feature name lives in selectedFeature: it is saved in
 * onSaveInstanceState, restored in onCreate, and read by the gallery navigation only when that
 * navigation runs.
 */
package ai.prinolix.photoeditor.home.home

import ai.prinolix.ads.google.newStrategy.ui.OpenAppAdViewModel
import ai.prinolix.photoeditor.home.helpers.SettingsViewModel
import ads.model.AdManager
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.config.RemoteConfigManager
import app.framework.utils.DebouncedRunner
import app.framework.utils.EventObserver
import app.framework.utils.navigateFragment
import app.framework.utils.setInsetMargins
import app.prefs.PreferenceStore
import storage.prefs.UserPreferences
import app.text.dialog.TextToArtDialog
import analytics.AnalyticsTracker
import app.ui.binding.MainScreenBinding
import app.ui.home.EmitHomeEvent
import app.ui.home.FeatureSelectionLambda
import app.ui.home.FirstOpenTrackingLambda
import app.ui.callbacks.FragmentClickListener
import app.ui.home.FunctionObserver
import app.ui.home.NavigateToTextToArtAction
import app.ui.home.ProStatusLambda
import app.ui.home.PurchaseDismissListener
import app.ui.home.SettingsOptionSelectedLambda
import app.ui.home.PermissionHandler
import app.ui.home.StartCoroutineLambda
import app.ui.home.StartGoogleSetupLambda
import app.ui.home.SwitchCheckedListener
import app.ui.home.ToggleViewVisibilityLambda
import app.ui.home.StartSessionWithImage
import app.ui.home.TextToArtDialogCheckLambda
import app.ui.home.NavigateToBaseAction
import app.home.HiltHomeFragmentBase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment : HiltHomeFragmentBase() {

    /**
     * Binding of the fragment layout.
     *
     * It is initialized in [onCreateView] and reset to null in [onDestroyView].
     */
    var binding: MainScreenBinding? = null

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var googleManager: AdManager

    @Inject
    lateinit var galleryPreferences: PreferenceStore

    @Inject
    lateinit var preferenceManager: UserPreferences

    @Inject
    lateinit var remoteConfig: RemoteConfigManager

    @Inject
    lateinit var sessionHelper: RemoteConfigManager

    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var permissionHandler: PermissionHandler

    // View models
    val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike the two activity-scoped models, so its state is dropped when
     * the fragment is destroyed for good.
     */
    val settingsViewModel: SettingsViewModel by viewModels()
    val openAppAdViewModel: OpenAppAdViewModel by activityViewModels()

    /**
     * Stores the selected feature across configuration changes.
     *
     * It is passed on when navigating to the gallery.
     */
    var selectedFeature: String = "Base"

    /**
     * Debounced click runner with a 1000 ms interval.
     */
    val clickDebouncer =
        DebouncedRunner(1000L)

    /**
     * Acceptance is not handled here. The dialog callback posts "Text To Art" to the view model,
     * and the FeatureSelectionLambda observer added in onViewCreated receives it from
     * selectedFeatureEventLive. The analytics event is logged as soon as the dialog is shown,
     * whatever the user later chooses.
     */
    fun showTextToArtDialog() {
        TextToArtDialog { accepted ->
            if (accepted) {
                homeViewModel.emitSelectedFeature("Text To Art")
            }
        }.show(childFragmentManager, "TextToArtDialog")
        analytics.logEvent(AnalyticsEvent.TextToArt.DialogShown)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val galleryPreferences =
            this.galleryPreferences

        // Evaluated on each call rather than once, so the handler sees the current trial flag; a
        // LiveData with no value yet counts as false.
        val isTrialEnabled =
            {
                settingsViewModel.trialEnabled.value
                    ?: false
            }

        // selectedFeature is read when the lambda runs, not when it is built. The value restored a
        // few lines below, or changed later, is therefore what reaches the gallery, even though
        // the handler is created first.
        val navigateToGallery =
            {
                navigateFragment(
                    HomeNavigation.ToGallery(
                        selectedFeature = selectedFeature
                    )
                )
            }

        val homeComponents = PermissionHandler(
            this@HomeFragment,
            galleryPreferences,
            analytics,
            isTrialEnabled,
            navigateToGallery
        )
        permissionHandler = homeComponents

        // Both a null bundle on first creation and a missing key give "Base".
        selectedFeature = savedInstanceState
            ?.getString("selectedFeature", "Base")
            ?: "Base"

        val requestKey = "extendedGalleryResultKey"

        // Registered in onCreate with the fragment as lifecycle owner. A result sent while the
        // view is gone is therefore still delivered once the fragment is started again.
        setFragmentResultListener(
            requestKey
        ) { _, bundle ->
            val uri: Uri? =
                bundle.getParcelable<Uri>(
                    "selectedUri"
                )
            // With no "selectedUri" in the bundle nothing happens, and no analytics event is
            // logged.
            uri?.let {
                val model = homeViewModel
                // Launched on the main thread in the activity-scoped model's scope, so the session
                // start is not cancelled if this fragment's view is torn down meanwhile.
                model.viewModelScope.launch(
                    Dispatchers.Main
                ) {
                    StartSessionWithImage(uri, model).run()
                }
                val trialEnabled =
                    settingsViewModel.trialEnabled.value
                        ?: false

                analytics.logEvent(
                    AnalyticsEvent.GalleryImageSelection(
                        trialEnabled
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with no parent and without attaching; the fragment system adds the returned
        // root to the container.
        val binding = MainScreenBinding.inflate(
            inflater, null, false
        )
        this.binding = binding

        // Without a lifecycle owner, LiveData-backed expressions in the layout would not update.
        binding.setLifecycleOwner(
            viewLifecycleOwner
        )

        binding.setSettingsViewModel(
            settingsViewModel
        )
        // Fails if googleManager has not been injected
        googleManager
        binding.onBindingRefresh()
        val rootView = binding.root

        rootView.setInsetMargins(
            binding.topBarHolder,
            binding.drawerLayout
        )
        // The cast below throws ClassCastException if the bottom bar's background is not an
        // AnimationDrawable.
        val anim =
            binding.bottomBarInclude.includedBinding.root.background

        val animationDrawable =
            anim as AnimationDrawable

        // Each new frame fades in over 2000 ms and the outgoing frame fades out over 4000 ms.
        animationDrawable.setEnterFadeDuration(2000)
        animationDrawable.setExitFadeDuration(4000)

        animationDrawable.start()

        /* actions for navigation elements */
        val menuClickListener =
            NavigateToBaseAction(this)
        binding.setOnMenuClick(menuClickListener)

        binding.setOnSettingsClick(EmitHomeEvent(this))
        binding.setBannerModel(
            NavigateToTextToArtAction(this)
        )

        binding.navSettingsButton.setOnClickListener(
            FragmentClickListener(1, this)
        )

        return rootView
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment, which can outlive its view, holds no reference to
        // destroyed views. Code that runs after this must treat binding as possibly null.
        binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(
            "selectedFeature",
            selectedFeature
        )
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Observers bound to viewLifecycleOwner are removed with the view and added afresh on each
        // new view, so they do not pile up across view recreations.
        homeViewModel.galleryOpenEventLive.observe(
            viewLifecycleOwner,
            EventObserver(StartCoroutineLambda(this))
        )
        homeViewModel.purchaseEventLive.observe(
            viewLifecycleOwner,
            EventObserver(TextToArtDialogCheckLambda(this))
        )
        homeViewModel.selectedFeatureEventLive.observe(
            viewLifecycleOwner,
            EventObserver(FeatureSelectionLambda(this))
        )
        homeViewModel.extendedGalleryEventLive.observe(
            viewLifecycleOwner,
            EventObserver(StartGoogleSetupLambda(this))
        )
        // premiumVisibility starts as Event(false), so LiveData hands this observer that initial
        // value as soon as the view lifecycle is started.
        homeViewModel.premiumVisibilityLive.observe(
            viewLifecycleOwner,
            EventObserver(ToggleViewVisibilityLambda(this))
        )
        val requestKey = "purchaseFragment"
        // Registering again under the same key on a new view replaces the earlier listener rather
        // than adding a second one. The owner here is the fragment, not its view.
        setFragmentResultListener(requestKey, PurchaseDismissListener(this))
        // Settings view model observers
        settingsViewModel.trialEnabled.observe(
            viewLifecycleOwner,
            FunctionObserver(ProStatusLambda(this))
        )
        settingsViewModel.drawerItemEventView.observe(
            viewLifecycleOwner,
            EventObserver(
                SettingsOptionSelectedLambda(this)
            )
        )
        settingsViewModel.ratingEvent.observe(
            viewLifecycleOwner,
            EventObserver(FirstOpenTrackingLambda(this))
        )
        // The ?. chain skips wiring if binding is null; after onCreateView it is normally set.
        binding?.bottomBarInclude?.notificationSwitch?.let { notificationSwitch ->
            notificationSwitch.setOnCheckedChangeListener(
                SwitchCheckedListener(
                    this,
                    notificationSwitch
                )
            )
        }
    }
}
