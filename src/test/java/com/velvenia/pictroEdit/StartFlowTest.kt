/*
 * Walks the app's start path under Robolectric. MainActivity is launched from the package's
 * launcher intent, the splash waits for the cipher initializer, and navigation then moves to the
 * language screen, onboarding, and finally HomeActivity. Two tests swap FirebaseRemoteConfig's
 * private active map by reflection to simulate published values, and each restores the map in a
 * finally block because getInstance returns a shared instance. idleUntil takes seconds and
 * advances the main looper in half-second steps, but it never asserts, so every test checks its
 * outcome afterwards.
 */
package com.velvenia.pictroEdit

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.secrets.CipherState
import app.secrets.Secrets
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velvenia.pictroEdit.ui.App
import com.velvenia.pictroEdit.ui.splash.SplashViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import ai.prinolix.ads.google.newStrategy.ui.OpenAppAdViewModel
import update.UpdateStatus
import androidx.databinding.DataBindingUtil
import app.databinding2.OnBoardingBinding
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import preferences.BasePreferences
import storage.prefs.UserPreferences
import ai.prinolix.photoeditor.home.HomeActivity
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.navigation.fragment.NavHostFragment
import com.velvenia.pictroEdit.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun launch(): MainActivity {
        // The launcher intent comes from the manifest, and !! fails if the app declares no
        // launcher activity. It is copied into a new Intent before the build.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, Intent(launch)).setup().get()
    }

    private fun navHost(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment

    /**
     * A timeout is not an error here. The caller's next assertion reports the failure.
     */
    private fun idleUntil(seconds: Long, done: () -> Boolean) {
        runLooperUntil(seconds * 1000, Duration.ofMillis(500), done)
    }

    @Test
    fun splashReadsTheCipherSettingsThenGoesOnToLanguage() {
        val activity = launch()
        val nav = navHost(activity).navController
        val splash = ViewModelProvider(activity)[SplashViewModel::class.java]
        // The wait alone cannot fail, so the assertEquals right after it does.
        idleUntil(15) { nav.currentDestination?.id == R.id.languageFragment }
        assertEquals(R.id.languageFragment, nav.currentDestination!!.id)
        // The splash reaches the language screen only after the cipher initializer has succeeded,
        // which also sets Secrets.instance.
        assertTrue(splash.initializer.publicState.value is CipherState.Success)
        assertNotNull(Secrets.instance)
        // No Play Store on this device: the served library fails the check, which a flexible update lets pass.
        assertTrue(splash.updateStatus.value is UpdateStatus.Failed)
    }

    @Test
    fun aCipherConfigTheDecryptorRejectsKeepsTheSplash() {
        val app = app as App
        // The wait lets the initializer's first run finish, so it is idle before being run again
        // on the rejected config.
        idleUntil(10) { app.cipherInitializer.publicState.value !is CipherState.Loading }
        val config = FirebaseRemoteConfig.getInstance()
        // active is a private field that holds the config's active values. Replacing it changes
        // what later reads return.
        val active = FirebaseRemoteConfig::class.java.getDeclaredField("active").apply { isAccessible = true }
        val published = active.get(config)
        // These values make the decryptor fail. The test relies only on that outcome.
        active.set(config, mapOf("algorithm" to "AES", "size" to "256", "transformation" to "AES/CBC/PKCS5Padding", "iv" to "AAAA", "key" to "AAAA"))
        try {
            // runBlocking sets the failed state before the activity starts, so the splash begins
            // from it.
            runBlocking { app.cipherInitializer.initiate(1) }
            val activity = launch()
            val splash = ViewModelProvider(activity)[SplashViewModel::class.java]
            // 8 s of looper time gives the splash a chance to move on, which it must not take.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
            assertEquals(true, splash.isFailure.value)
            // On failure the splash stays the current destination.
            assertEquals(R.id.splashFragment, navHost(activity).navController.currentDestination!!.id)
            // the failure shows its message and the retry, not the progress
            assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.retryButton, R.id.pbLoadingFull).map { activity.findViewById<View>(it).visibility })
        } finally {
            // The published map is restored even if an assertion fails, so later tests see the
            // real config.
            active.set(config, published)
        }
    }

    private fun toLanguage(): Pair<MainActivity, NavController> {
        val activity = launch()
        val nav = navHost(activity).navController
        idleUntil(15) { nav.currentDestination?.id == R.id.languageFragment }
        return activity to nav
    }

    @Test
    fun pickingALanguageSavesAndAppliesItThenGoesToOnboarding() {
        val (activity, nav) = toLanguage()
        val screen = navHost(activity).childFragmentManager.primaryNavigationFragment!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Laying the list out at 1080x1920 makes all six rows children. childCount counts only
        // rows that are laid out.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvLanguage).text.toString() }
        assertEquals(listOf("English", "Portuguese", "Spanish", "Arabic", "French", "Indonesian"), titles)

        // The second row is the second title checked above.
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The chosen code is both saved in preferences and applied as the app-wide locale.
        assertEquals("pt", BasePreferences(app).languageCode)
        assertEquals("pt", AppCompatDelegate.getApplicationLocales().toLanguageTags())

        // cardView is the language screen's continue control.
        screen.findViewById<View>(R.id.cardView).performClick()
        idleUntil(5) { nav.currentDestination?.id == R.id.onBoardingFragment }
        assertEquals(R.id.onBoardingFragment, nav.currentDestination!!.id)
    }

    private fun currentView(activity: MainActivity) =
        navHost(activity).childFragmentManager.primaryNavigationFragment!!.requireView()

    /**
     * The result is polled and removed from the queue. The lambda stores it in started so it
     * survives the loop, and the function returns null after 5 s with no activity started.
     */
    private fun nextStarted(): Intent? {
        var started: Intent? = null
        idleUntil(5) { started = shadowOf(app).nextStartedActivity; started != null }
        return started
    }

    @Test
    fun onboardingShowsItsPagesAndFinishingOpensHomeThenAReturningUserSkipsIt() {
        val (activity, nav) = toLanguage()
        currentView(activity).findViewById<View>(R.id.cardView).performClick()
        idleUntil(5) { nav.currentDestination?.id == R.id.onBoardingFragment }
        val screen = currentView(activity)
        val pager = screen.findViewById<ViewPager2>(R.id.viewpager)
        idleUntil(10) { (pager.adapter?.itemCount ?: 0) > 0 }
        // The settings' default shows only the final page; unpaid, with no offer asked for, it ends there.
        assertEquals(1, pager.adapter!!.itemCount)
        // isShown needs the view and all its ancestors to be visible, so the finish layout is
        // actually on screen.
        assertTrue(screen.findViewById<View>(R.id.finishLayout).isShown)

        // The finish layout's "continue" button.
        DataBindingUtil.getBinding<OnBoardingBinding>(screen)!!.nextButton.performClick()
        // The pop both checks that an activity started and clears it from the queue, so the second
        // launch's check sees only its own intent.
        val home = nextStarted()!!
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // Finishing onboarding clears the first-time flag, which is what lets a returning user
        // skip onboarding.
        assertFalse(UserPreferences(app).sharedPreferences.getBoolean("app_first_time", true))

        // Second launch: the language screen goes straight on to Home.
        val (again, _) = toLanguage()
        // With the flag cleared, continuing from the language screen starts HomeActivity at once.
        currentView(again).findViewById<View>(R.id.cardView).performClick()
        assertEquals(HomeActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun onboardingWithEveryPageShowsTheComparePagesBeforeTheFinalOne() {
        val (activity, nav) = toLanguage()
        // as the server may publish it: every page, not only the final one
        val config = FirebaseRemoteConfig.getInstance()
        val active = FirebaseRemoteConfig::class.java.getDeclaredField("active").apply { isAccessible = true }
        // The published map is kept so it can be restored, and it also serves as the base for the
        // override below.
        val published = active.get(config) as Map<*, *>
        // plus builds a new map in which only this key changes; all other published values stay.
        active.set(config, published + ("show_only_final_onboarding_screen" to "false"))
        try {
            currentView(activity).findViewById<View>(R.id.cardView).performClick()
            idleUntil(5) { nav.currentDestination?.id == R.id.onBoardingFragment }
            val pager = currentView(activity).findViewById<ViewPager2>(R.id.viewpager)
            // ViewPager2 keeps its pages in an internal RecyclerView, its first child, whose
            // children are the pages laid out so far.
            val pages = pager.getChildAt(0) as RecyclerView
            idleUntil(10) { pages.childCount > 0 }
            assertEquals(6, pager.adapter!!.itemCount) // the five comparisons of the onboarding asset and the final page
            val page = pages.getChildAt(0)
            // The first page is a comparison page, with its compare container shown and the
            // enhance title.
            assertTrue(page.findViewById<View>(R.id.compareContainer).isShown)
            assertEquals(app.getString(R.string.enhance), page.findViewById<TextView>(R.id.titleText).text.toString())
        } finally {
            active.set(config, published)
        }
    }

    @Test
    fun appOpenAdGoesThroughTheAdManagerAndTheAppCarriesOnWithoutOne() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The controller is kept so the lifecycle can be driven again below.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(launch)).setup()
        val activity = controller.get()
        val nav = navHost(activity).navController
        // The splash asks consent (never needed), which starts the ads and their loads.
        idleUntil(15) { nav.currentDestination?.id == R.id.languageFragment }
        // Once the splash has started the ads, the manager holds an app-open ad holder.
        assertNotNull(activity.googleManager.appOpenAd)

        // Back to the foreground: onStart asks for the app-open ad; none filled, so none shows.
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ViewModelProvider(activity)[OpenAppAdViewModel::class.java].isAdShowing)
        // The holder's value is null because no ad was loaded. The activity goes on and stays on
        // the language screen.
        assertNull(activity.googleManager.appOpenAd!!.value)
        assertFalse(activity.isFinishing)
        assertEquals(R.id.languageFragment, nav.currentDestination!!.id)
    }
}
