package com.velvenia.pictroEdit

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import preferences.BasePreferences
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
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, Intent(launch)).setup().get()
    }

    private fun navHost(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment

    private fun idleUntil(seconds: Long, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun splashGoesOnToLanguage() {
        val activity = launch()
        val nav = navHost(activity).navController
        idleUntil(15) { nav.currentDestination?.id == R.id.languageFragment }
        assertEquals(R.id.languageFragment, nav.currentDestination!!.id)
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
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvLanguage).text.toString() }
        assertEquals(listOf("English", "Portuguese", "Spanish", "Arabic", "French", "Indonesian"), titles)

        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("pt", BasePreferences(app).languageCode)
        assertEquals("pt", AppCompatDelegate.getApplicationLocales().toLanguageTags())

        screen.findViewById<View>(R.id.cardView).performClick()
        idleUntil(5) { nav.currentDestination?.id == R.id.onBoardingFragment }
        assertEquals(R.id.onBoardingFragment, nav.currentDestination!!.id)
    }
}
