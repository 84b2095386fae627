/*
 * Checks, under Robolectric, that the application comes up as App with its injected members set
 * and that the launcher intent names MainActivity. It then starts that activity and checks that it
 * lands on the splash destination of the main nav host with a SplashFragment on screen.
 */
package com.velvenia.pictroEdit

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.velvenia.pictroEdit.ui.App
import com.velvenia.pictroEdit.ui.MainActivity
import com.velvenia.pictroEdit.ui.splash.SplashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherStartsOnTheSplashScreenWithAppInjected() {
        val app = RuntimeEnvironment.getApplication() as App
        assertNotNull(app.cipherInitializer)
        assertNotNull(app.singularAnalytics)
        assertNotNull(app.coroutineScope)
        assertNotNull(app.watchDogManager)

        // The launcher intent is resolved from the merged manifest, so the test fails if another
        // activity carries the launcher category.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(launch)).setup().get()
        // setup() runs create, start and resume. idle() then runs what the main looper has queued
        // by then, so the checks below see the state after posted work.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.updateManager)
        assertNotNull(activity.googleManager)

        val navHost = activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        assertEquals(R.id.splashFragment, navHost.navController.currentDestination!!.id)
        // The nav host's primary navigation fragment is the one actually on top, so this checks
        // the screen shown and not only the destination id.
        val splash = navHost.childFragmentManager.primaryNavigationFragment
        assertTrue(splash is SplashFragment)
        assertTrue(splash!!.requireView().isShown)
    }
}
