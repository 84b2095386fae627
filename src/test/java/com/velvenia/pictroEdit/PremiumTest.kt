package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.home.HomeActivity
import ai.prinolix.photoeditor.home.helpers.SettingsViewModel
import ai.prinolix.photoeditor.home.home.HomeFragment
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import app.di.AppProviderModule
import app.preferences.PurchasePreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import com.velvenia.pictroEdit.ui.App
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.framework.utils.Event
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun online() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun singletons() = (app as App).generatedComponent() as AppProviderModule

    private fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun premiumFromHomeOpensThePackagesScreenWhichClosesWhenBillingCannotListThem() {
        online()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val created = mutableListOf<String>()
        home.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, s: Bundle?) {
                created += f.javaClass.simpleName
            }
        }, true)
        idle()
        val navHost = home.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        val homeFragment = navHost.childFragmentManager.fragments.first { it is HomeFragment }
        // The drawer's premium item, as the settings menu sends it.
        ViewModelProvider(homeFragment)[SettingsViewModel::class.java].drawerItemEvent.value = Event(SettingsViewModel.DrawerItem.TRIAL)
        idle()
        // show_trial_details_iap is off: the packages screen starts; billing is unavailable here, so the
        // weekly, yearly and lifetime packages do not load and the screen closes back to Home, unpaid.
        assertTrue(created.containsAll(listOf("PurchaseParentFragment", "PurchaseFragment")))
        assertFalse("TrialInfoFragment" in created)
        assertEquals(R.id.homeFragment, navHost.navController.currentDestination!!.id)
        assertFalse(singletons().purchasePreferencesProvider.get().isSubscribed())
    }

    @Test
    fun unpaidUntilATestSetsAPurchaseThenAdsStopForThePremiumUser() {
        val preferences = singletons().purchasePreferencesProvider.get()
        val ads = singletons().adManagerProvider.get()
        idle()
        // Billing is unavailable here: nothing marks the user paid.
        assertFalse(preferences.isSubscribed())
        assertFalse(ads.billingChecker.status)
        assertEquals("ad", ads.ifNotBilled { "ad" })

        // The test's own purchase, stored the way the purchase flow stores it.
        preferences.prefs.edit().putBoolean(PurchasePreferences.KEY_SUBSCRIBED, true).commit()
        assertTrue(runBlocking { preferences.observeSubscribed().first() })
        assertTrue(ads.billingChecker.status)
        assertNull(ads.ifNotBilled { "ad" })
    }
}
