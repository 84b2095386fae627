/*
 * Hosts the app's main screen. onCreate sets the theme and layout, starts an update check, hands
 * the launch intent to DefaultSettings and connects the three MainViewModel event streams to their
 * handlers. onStart may show an app-open ad, depending on a remote config flag. Focus changes keep
 * the display fullscreen. When this window has focus its own system bars are hidden, and when
 * another window takes focus, the most recently added window gets immersive flags. updateLauncher
 * is handed to AppUpdateManager, and its result callback reports a failed update back into that
 * manager's state.
 */
package com.velvenia.pictroEdit.ui

import Hub.ModLoader
import ads.model.AdManager
import ai.prinolix.ads.google.newStrategy.ui.OpenAppAdViewModel
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.velvenia.pictroEdit.ui.splash.SplashViewModel
import app.config.RemoteConfigManager
import app.databinding2.ConstraintBinding
import app.di.BaseActivity
import app.di.BaseNameNavigator
import app.di.ImageSelectedHandler
import jalnetec.InitCoroutine
import jalnetec.UnitEventHandler
import display.setupEdgeToEdge
import kotlinx.coroutines.launch
import com.google.firebase.remoteconfig.ktx.get
import settings.DefaultSettings
import app.update.AppUpdateManager
import update.UpdateStatus
import app.framework.utils.EventObserver
import app.framework.utils.showToast
import javax.inject.Inject

class MainActivity : BaseActivity() {

    @Inject
    lateinit var updateManager: AppUpdateManager

    /**
     * viewModels() returns a lazy delegate, so each view model is only created on first access,
     * such as the mainViewModel getter in onCreate or openAppViewModelLazy.value in onStart.
     */
    private val mainViewModelLazy: Lazy<MainViewModel> = viewModels()

    private val openAppViewModelLazy: Lazy<OpenAppAdViewModel> = viewModels()
    private val splashViewModelLazy:Lazy<SplashViewModel> = viewModels()

    val mainViewModel: MainViewModel get() = mainViewModelLazy.value

    /**
     * Registration happens in a property initializer because the Activity Result API requires
     * launchers to be registered before the activity starts. Any result code other than RESULT_OK,
     * including a user cancel, shows a toast and sets the manager's state to Failed.
     */
    internal val updateLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
       when(result.resultCode){
           RESULT_OK -> {}
           else -> {
               showToast("Update Failed :(")
               updateManager.setState(UpdateStatus.Failed("APP Update Failed! Try Again."))
           }
       }
    }

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var googleManager: AdManager

    /**
     * Stays null until onCreate inflates the layout, and showSnackbar returns without doing
     * anything while it is null.
     */
    private var binding: ConstraintBinding? = null

    @Inject
    lateinit var remoteConfig: RemoteConfigManager

    companion object {
        const val REQUEST_CODE_UPDATE = 0

        @JvmStatic
        fun showSnackbar(activity: MainActivity, message: String, action: String?, isInfinite: Boolean, callback: () -> Unit) {
            val view = activity.binding?.root?:return
            val duration = if(isInfinite) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_SHORT

            val snackbar = Snackbar.make(view, message, duration)

            snackbar.setAction(action) { callback() }

            snackbar.show()
        }
       }

    /**
     * Life cycle methods.
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the window decor the
        // superclass creates.
        ModLoader.Mod(this)
        setTheme(com.velvenia.pictroEdit.R.style.Theme_PhotoEditor_NoActionBar)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, com.velvenia.pictroEdit.R.layout.activity_main)
        setContentView(binding?.root)

        // Launched in lifecycleScope, so the check is cancelled if the activity is destroyed. The
        // launcher is passed so the update flow can report its result back here.
        lifecycleScope.launch {
            updateManager.checkForUpdate(updateLauncher)
        }

        intent?.let {
            DefaultSettings.handleIntent(this, it)
        }

        lifecycleScope.launch { InitCoroutine(this@MainActivity) }

        // Each stream is observed with the activity as lifecycle owner, so events are delivered
        // only while it is at least started.
        mainViewModel.unitEvents.observe(this, EventObserver(UnitEventHandler(this)))

        mainViewModel.imageEvents.observe(this, EventObserver(ImageSelectedHandler(this)))
        mainViewModel.messageEvents.observe(this, EventObserver(BaseNameNavigator(this)))
    }

    override fun onStart() {
        super.onStart()

        // The flag is read on every onStart, so the ad is reconsidered each time the activity
        // returns to the foreground. With Firebase's static default, an unset key reads as false.
        if (remoteConfig.remoteConfig["show_app_open_ad"].asBoolean()) {
            DefaultSettings.showAppOpenAd(this, analytics, googleManager, openAppViewModelLazy.value)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // On gaining focus, the status and navigation bars are hidden. A swipe then reveals them
        // only temporarily.
        if(hasFocus){
            setupEdgeToEdge(window, false)

            val container = findViewById<ConstraintLayout>(com.velvenia.pictroEdit.R.id.mainContainer)


            val controller = WindowInsetsControllerCompat(window, container)

            controller.hide(WindowInsetsCompat.Type.systemBars())

            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        }else {
            // When focus moves to another window, such as a dialog, reflection reads
            // WindowManagerGlobal's private mViews list to reach that window's root view. Any
            // failure, including a missing class or field or last() on an empty list, is caught
            // and printed, and the flags are left unchanged.
            try {
                val classType = Class.forName("android.view.WindowManagerGlobal")
                val wmgField = classType.getMethod("getInstance").invoke(null)
                val views = classType.getDeclaredField("mViews").apply { isAccessible = true }[wmgField] as ArrayList<View>

                // Keep the most recently added window (e.g. a dialog) in immersive mode
                val view = views.last()
                view.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LOW_PROFILE
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
