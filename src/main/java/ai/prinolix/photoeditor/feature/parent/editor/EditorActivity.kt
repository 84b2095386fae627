/*
 * Hosts the editor's navigation graph and ties it to ads, view-model events and immersive display.
 * onCreate binds the layout, may show a native ad in the banner slot when remote config allows,
 * and routes each event stream from the parent and shared view models to its own handler. A
 * "destination" extra becomes a deep link at launch, and a "refresh" extra on a new intent sends
 * navigation back to the editor. The lifecycle callbacks pause and resume the ad manager's timer,
 * close the rate dialog on pause, reload the session on request, offer an app-open ad on start and
 * hide the navigation bar while focused.
 */
package ai.prinolix.photoeditor.feature.parent.editor

import ai.prinolix.ads.google.newStrategy.ui.OpenAppAdViewModel
import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import ads.model.AdManager
import analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.velvenia.pictroEdit.R
import app.config.RemoteConfigManager
import app.databinding3.PhotoBannerBinding
import app.dialog2.RateUsDialog
import app.navigation.args.EditorNavDestinations
import app.ui.editor.ActivityLaunchHandler
import app.ui.editor.BaseHiltActivity
import app.ui.editor.ContentUriHandler
import app.ui.editor.CustomSourceHandler
import app.ui.editor.ExitEditorConfirmHandler
import app.ui.editor.ExitEditorHandler
import app.ui.editor.InterstitialThenRateHandler
import app.ui.editor.PremiumHandler
import app.ui.editor.TutorialDialogHandler
import javax.inject.Inject
import settings.DefaultSettings.Companion.showAppOpenAd
import storage.prefs.UserPreferences
import com.google.firebase.remoteconfig.ktx.get
import app.framework.utils.DebouncedRunner
import app.framework.utils.EventObserver
import app.framework.utils.navigateController

class EditorActivity : BaseHiltActivity() {
    /**
     * Set in onCreate; the ?. uses elsewhere do nothing while it is null.
     */
    var binding: PhotoBannerBinding?=null

    @Inject
    lateinit var remoteConfig: RemoteConfigManager

    @Inject
    lateinit var googleManager: AdManager

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var preferenceManager: UserPreferences

    /**
     * Kept so onDestroy can destroy the ad that was shown.
     */
    private var bannerAd: NativeAd? = null

    /**
     * Dismissed and cleared in onPause if it is showing.
     */
    var progressDialog: RateUsDialog? = null

    val parentViewModel: ParentEditorViewModel by viewModels()
    private val openAppAdViewModel: OpenAppAdViewModel by viewModels()
    private val sharedViewModel: EditorSharedViewModel by viewModels()
    val observerRegistry = DebouncedRunner()
    /**
     * Looked up on first use, after setContentView has placed the host fragment. It is null when
     * that id is not a NavHostFragment, and every navigate call on it then does nothing.
     */
    val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as? NavHostFragment)?.navController
    }

    /**
     * onResume calls this when pendingRefresh is set.
     */
    fun launchSessionLoad() {
        sharedViewModel.loadSession()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("EditorActivity", "onCreate()")

        super.onCreate(savedInstanceState)

        // lifecycleOwner lets LiveData in the layout update the views; adManager is passed to the
        // layout as well.
        binding = DataBindingUtil.setContentView<PhotoBannerBinding>(this, R.layout.editor_activity).apply {
            viewModel = parentViewModel
            lifecycleOwner = this@EditorActivity
            adManager = googleManager
        }

        // The listener returns the insets untouched and adds no padding, in place of the root's
        // own inset handling.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { view, insets ->
            insets
        }
        // getNativeAd is tried a second time only if the first call returns null. If both return
        // null, the banner view keeps its state from the layout.
        if(remoteConfig.remoteConfig["show_editor_banner_ad"].asBoolean()) {
            (googleManager.getNativeAd() ?: googleManager.getNativeAd())?.let { ref ->
                bannerAd = ref
                binding?.let { binding ->
                    binding.nativeAdView.root.isVisible = true
                    binding.nativeAdView.nativeAd = bannerAd
                }
            }
        }

        // Each stream gets its own handler, and each handler is built with this activity.
        parentViewModel.result.observe(this, EventObserver(ExitEditorHandler(this)))
        sharedViewModel.customSourceEventView.observe(this, EventObserver(CustomSourceHandler(this)))
        sharedViewModel.textEventView.observe(this, EventObserver(PremiumHandler(this)))
        sharedViewModel.uriEventView.observe(this, EventObserver(ContentUriHandler(this)))
        sharedViewModel.shareEventView.observe(this, EventObserver(ActivityLaunchHandler(this)))
        sharedViewModel.saveEventView.observe(this, EventObserver(ExitEditorConfirmHandler(this)))
        sharedViewModel.exportEventView.observe(this, EventObserver(
            InterstitialThenRateHandler(this)))
        sharedViewModel.tutorialEventView.observe(this, EventObserver(TutorialDialogHandler(this)))

        intent?.getStringExtra("destination")?.let { feature ->
            val uri = Uri.parse("photoshot://editor/{feature}".replace("{feature}", feature))
            Log.d("EditorActivity", "handleDestination: $uri")
            navController?.navigate(uri)
        }

        // Consent is requested after the layout, the ad and all observers are set up.
        googleManager.requestConsent(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        bannerAd?.destroy()
        // onStop pauses the ad manager's timer, and this call resumes it as the activity is
        // destroyed.
        googleManager.resumeTimer()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.d("EditorActivity", "onNewIntent: $intent")
        // Only an explicit true value for "refresh" triggers navigation; a missing extra counts as
        // false.
        if (intent?.getBooleanExtra("refresh", false) == true) {
            navController?.navigateController(EditorNavDestinations.toEditor())
        }
    }

    override fun onPause() {
        super.onPause()
        // The dialog is not kept open across a pause, and the reference is dropped so it is not
        // used again.
        if(progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    /**
     * Reloads the session if a refresh was requested.
     */
    override fun onResume() {
        super.onResume()
        if (parentViewModel.pendingRefresh) {
            // The flag is cleared before the load starts, so one request causes one reload.
            parentViewModel.pendingRefresh = false
            launchSessionLoad()
        }
    }

    override fun onStart() {
        super.onStart()
        // Checked on every start, so the app-open ad can be offered each time the activity becomes
        // visible.
        if(remoteConfig.remoteConfig["show_app_open_ad"].asBoolean()) {
            showAppOpenAd(this, analytics, googleManager, openAppAdViewModel)
        }
    }

    override fun onStop() {
        super.onStop()
        googleManager.pauseTimer()
    }

    @Suppress("DEPRECATION")
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if(hasFocus) {
            // With focus, content draws behind the system bars and the navigation bar hides; a
            // swipe brings the bars back for a short time.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // Hide the navigation bar.
            binding?.root?.let { root ->
                WindowInsetsControllerCompat(window, root).run {
                    hide(WindowInsetsCompat.Type.navigationBars())
                    systemBarsBehavior =
                        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
        } else {
            try {
                // Without focus, reflection gets the WindowManagerGlobal instance and reads its
                // private mViews list, then sets immersive fullscreen flags on the first view in
                // that list. Any exception, such as a missing field or an empty list, is caught
                // and printed.
                val clazz = Class.forName("android.view.WindowManagerGlobal")
                val method = clazz.getMethod("getInstance")
                val windowManagerGlobal = method.invoke(null)
                val viewsField = clazz.getDeclaredField("mViews")
                viewsField.isAccessible = true
                val views = viewsField.get(windowManagerGlobal) as ArrayList<View>
                views.first().systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LOW_PROFILE)
            }catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object
}
