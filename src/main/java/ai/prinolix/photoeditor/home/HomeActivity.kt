/*
 * Hosts the home screen: onCreate inflates the layout, wires two view-model event streams to
 * handlers, routes the launch intent and posts one startup event chosen by remote config, then
 * asks the ad manager for consent. handleIntent is the shared entry for the first intent and for
 * later ones from onNewIntent, turning an "image" extra into a session start and a "destination"
 * extra into a feature event. The ad timer is resumed in onStart and paused in onStop and
 * onDestroy unless skipBackgroundWork is set. Focus changes switch immersive mode, either on this
 * window or, through reflection, on the most recently added window view.
 */
package ai.prinolix.photoeditor.home

import ads.model.AdManager
import ai.prinolix.ads.google.newStrategy.ui.OpenAppAdViewModel
import ai.prinolix.photoeditor.framework.models.InAppImage
import ai.prinolix.photoeditor.home.home.HomeViewModel
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.ui.binding.FrameLayoutBinding
import com.velvenia.pictroEdit.R
import com.velvenia.pictroEdit.ui.MainActivity
import app.dialog.error.ErrorDialogLauncher
import app.editing.session.EditingResult
import app.ui.home.GoToEditorAction
import app.framework.utils.Event
import app.framework.utils.EventObserver
import com.google.firebase.remoteconfig.ktx.get
import settings.DefaultSettings
import app.home.actions.DiscardImageDialogLauncher
import app.home.actions.GoToEditorHandler
import app.home.actions.HomeActivityBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.home.StartSessionWithImageIfIdle
import app.config.RemoteConfigManager
import analytics.AnalyticsTracker

class HomeActivity : HomeActivityBase() {

    /**
     * Read in onCreate, onStart, onStop and onDestroy; being lateinit, it throws if it has not
     * been assigned before the first of these runs.
     */
    lateinit var googleManager: AdManager
    lateinit var errorDialogCreator: ErrorDialogLauncher
    lateinit var remoteConfig: RemoteConfigManager
    lateinit var analytics: AnalyticsTracker

    val openAppAdViewModel: OpenAppAdViewModel by viewModels()
    val homeViewModel: HomeViewModel by viewModels()

    /**
     * Null until onCreate sets it and never cleared here, which is why onWindowFocusChanged
     * reaches the root view through a safe call.
     */
    private var binding: FrameLayoutBinding? = null

    init {
        // Lazily resolves the navigation controller of the home navigation view
        lazy {
            binding?.root?.findViewById<View>(R.id.homeNavigation)?.let { Navigation.findNavController(it) }
        }
    }

    /**
     * The image extra takes priority: when both extras are present, the destination is ignored,
     * and with neither nothing happens.
     */
    private fun handleIntent(intent: Intent) {
        val inAppImage = intent.getParcelableExtra<InAppImage>("image")
        val screen: String? = intent.getStringExtra("destination")
        if (inAppImage != null) {
            val viewModel = homeViewModel
            // Runs in the view model's scope, so the session start is tied to the view model's
            // lifetime rather than to this activity instance.
            viewModel.viewModelScope.launch {
                StartSessionWithImageIfIdle(viewModel, inAppImage).run()
            }
        } else if (screen != null) {
            val editingResult = homeViewModel.session.state
            // For a Saved or Bitmap2 session the requested screen is dropped and the user is sent
            // back to the editor; for any other state the screen name is emitted, e.g. a
            // "destination" of "crop" emits "crop".
            if (editingResult is EditingResult.Saved || editingResult is EditingResult.Bitmap2) {
                homeViewModel.emitFeatureClick(GoToEditorAction())
            } else {
                homeViewModel.emitSelectedFeature(screen)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        val binding: FrameLayoutBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_home
        )
        binding.lifecycleOwner = this
        this.binding = binding
        intent?.let { DefaultSettings.processIntent(it) }
        // Registered before handleIntent, so the events the intent triggers find their handlers
        // already attached.
        homeViewModel.featureClickEventLive.observe(this, EventObserver(GoToEditorHandler(this)))
        homeViewModel.inAppImageEventLive.observe(this, EventObserver(DiscardImageDialogLauncher(this)))
        handleIntent(intent)

        val remoteConfig = remoteConfig.remoteConfig
        // With the flag on, a false tracker status posts galleryOpenEvent and a true one posts
        // purchaseEvent; with the flag off, purchaseEvent is posted unconditionally.
        if (remoteConfig["always_show_iap_on_startt"].asBoolean()) {
            val viewModel = homeViewModel
            if (!viewModel.tracker.getStatus()) {
                viewModel.galleryOpenEvent.postValue(Event(Unit))
            } else {
                viewModel.purchaseEvent.postValue(Event(Unit))
            }
        } else {
            homeViewModel.purchaseEvent.postValue(Event(Unit))
        }
        googleManager.requestConsent(this)
    }

    companion object {

        /**
         * Null arguments are stored as null extras, which handleIntent reads back as absent, so a
         * bare intent just opens the home screen.
         */
        fun createIntent(context: MainActivity, destinationScreen: String? = null, inAppImage: InAppImage? = null): Intent {
            return Intent(context, HomeActivity::class.java).apply {
                putExtra("image", inAppImage)
                putExtra("destination", destinationScreen)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Handed on to the editor (skipBackgroundWork), the timer runs on there.
        if (!skipBackgroundWork) googleManager.pauseTimer()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Settings see the intent before the null check; a null intent is otherwise ignored.
        intent?.let { DefaultSettings.processIntent(it) }
        if (intent == null) return
        handleIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        googleManager.resumeTimer()
        // The timer is resumed on every start to match the pause in onStop, while the app open ad
        // depends on the remote flag.
        if (remoteConfig.remoteConfig["show_app_open_ad"].asBoolean()) {
            DefaultSettings.showAppOpenAd(this, analytics, googleManager, openAppAdViewModel)
        }
    }

    /**
     * When true, onStop and onDestroy leave the ad timer running.
     */
    var skipBackgroundWork: Boolean = false
    override fun onStop() {
        super.onStop()
        if (!skipBackgroundWork) {
            googleManager.pauseTimer()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // On gaining focus the activity draws edge to edge and hides the status and navigation
            // bars, which a swipe shows briefly.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            binding?.root?.let { rootView ->
                WindowInsetsControllerCompat(window, rootView).apply {
                    hide(WindowInsetsCompat.Type.systemBars())
                    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
        } else {
            // Applies immersive flags to the last view registered with WindowManagerGlobal
            try {
                val windowManagerGlobal = Class.forName("android.view.WindowManagerGlobal")
                val windowManager = windowManagerGlobal.getMethod("getInstance").invoke(null)
                val views = windowManagerGlobal.getDeclaredField("mViews")
                views.isAccessible = true
                // Any failure in the reflective lookup, the cast, or last() on an empty list is
                // caught below and only printed, leaving the views as they were.
                val views2 = (views.get(windowManager) as ArrayList<View>).last()
                views2.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
