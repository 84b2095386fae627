package ai.prinolix.photoeditor.home.simplehome

import ads.model.AdManager
import ai.prinolix.photoeditor.home.helpers.SettingsViewModel
import analytics.AnalyticsTracker
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.framework.utils.DebouncedRunner
import app.framework.utils.EventObserver
import app.framework.utils.navigateFragment
import app.home.EditorSelectionAdAction
import app.home.GalleryOrigin
import app.home.HiltHomeContainerFragmentBase
import app.home.HomeContainerRefreshAction
import app.home.HomeTab
import app.home.ModelFlagAction
import app.home.PermissionRequestAction
import app.home.ProBadgeUpdater
import app.home.PurchaseDismissListener
import app.home.SettingsActionHandler
import app.home.StartEditorAdAction
import app.home.SwitchCheckedListener
import app.home.ToggleViewsVisibilityAction
import app.home.UserTypeTrackingAction
import app.home.updateUri
import app.prefs.PreferenceStore
import app.ui.binding.BottomNavBinding
import app.ui.home.FunctionObserver
import app.ui.home.PermissionHandler
import com.velvenia.pictroEdit.R
import kotlinx.coroutines.launch

/**
 * The tabbed home: the editor tab (EditorHomeFragment in its own nav host), the enhance tab, the
 * settings drawer and the PRO badge. Picking a photo shows the selection ad, asks for storage
 * permission and opens the gallery; the gallery's photo starts a session, then the editor opens
 * after the ad.
 */
class HomeContainerFragment : HiltHomeContainerFragmentBase() {

    lateinit var analytics: AnalyticsTracker
    lateinit var googleManager: AdManager
    lateinit var galleryPreferences: PreferenceStore

    var binding: BottomNavBinding? = null
    val homeContainerViewModel: HomeContainerViewModel by viewModels()
    val editorHomeViewModel: EditorHomeViewModel by viewModels()
    val settingsViewModel: SettingsViewModel by viewModels()
    val clickDebouncer = DebouncedRunner(1000L)
    lateinit var permissionHandler: PermissionHandler
    var galleryOriginator = GalleryOrigin.Editor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionHandler = PermissionHandler(this, galleryPreferences, analytics, { false }) {
            navigateFragment(
                SimpleHomeFragmentDirections.ActionHomeFragmentToExtendedGalleryFragment(
                    selectedFeature = galleryOriginator.feature
                )
            )
        }
        // The gallery's photo starts a session; updateUri then posts the permission request that
        // opens the editor.
        setFragmentResultListener("extendedGalleryResultKey") { _, bundle ->
            bundle.getParcelable<Uri>("selectedUri")?.let { uri ->
                lifecycleScope.launch { updateUri(editorHomeViewModel, uri) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomNavBinding.inflate(inflater)
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setSettingsViewModel(settingsViewModel)
        binding.toolbar.setNavigationOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        binding.bottomNav.inflateMenu(R.menu.home_bottom_nav)
        binding.bottomNav.setOnItemSelectedListener { item ->
            selectTab(if (item.itemId == R.id.menu_item_enhance) HomeTab.Enhance else HomeTab.Editor)
        }
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.homeTabHost, NavHostFragment.create(R.navigation.home_tabs_nav_graph))
                .commit()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeContainerViewModel.galleryPickRequest.observe(viewLifecycleOwner, EventObserver(PermissionRequestAction(this)))
        editorHomeViewModel.action.observe(viewLifecycleOwner, EventObserver(HomeContainerRefreshAction(this)))
        editorHomeViewModel.permissionRequest.observe(viewLifecycleOwner, EventObserver(StartEditorAdAction(this)))
        editorHomeViewModel.processing.observe(viewLifecycleOwner, EventObserver(ToggleViewsVisibilityAction(this)))
        settingsViewModel.trialEnabledView.observe(viewLifecycleOwner, FunctionObserver(ProBadgeUpdater(this)))
        settingsViewModel.trialEnabledView.observe(viewLifecycleOwner, FunctionObserver(ModelFlagAction(this)))
        settingsViewModel.drawerItemEventView.observe(viewLifecycleOwner, EventObserver(SettingsActionHandler(this)))
        settingsViewModel.ratingEvent.observe(viewLifecycleOwner, EventObserver(UserTypeTrackingAction(this)))
        setFragmentResultListener("purchaseFragment", PurchaseDismissListener(this))
        binding?.bottomBarInclude?.notificationSwitch?.let { switch ->
            switch.setOnCheckedChangeListener(SwitchCheckedListener(this, switch))
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Shows the selection ad, then asks for the photo the current tab needs. */
    fun pickImage() {
        EditorSelectionAdAction(this).invoke(Unit)
    }

    /** Switches the bottom bar to the enhance tab, which picks a photo to enhance. */
    fun selectEnhanceTab() {
        binding?.bottomNav?.selectedItemId = R.id.menu_item_enhance
    }

    private fun selectTab(tab: HomeTab): Boolean {
        if (tab == HomeTab.Enhance) {
            galleryOriginator = GalleryOrigin.Enhance
            clickDebouncer.launchDebounced({ permissionHandler.requestStoragePermission() }, lifecycleScope)
            return false
        }
        galleryOriginator = GalleryOrigin.Editor
        return true
    }
}
