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
import org.junit.Assert.assertNotEquals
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
import ai.prinolix.photoeditor.backdrop.BackdropViewModel
import ai.prinolix.photoeditor.backdrop.feature.backdrop.BackdropFeatureViewModel
import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import ai.prinolix.photoeditor.feature.editor.EditorFragment
import app.analytics.AnalyticsEvent
import app.backdrop.data.BackdropMetadata
import app.di.ViewModelComponentImpl
import app.editing.session.initSession
import app.feature.effect.EffectItemType
import app.backdrop3.Metadata2
import android.graphics.Color
import android.net.Uri
import org.robolectric.shadows.ShadowLog
import standin.inference.InferenceStandIn
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import ai.prinolix.photoeditor.editor.ui.EnhanceEditorFragment
import app.enhance.coroutines.EnhanceItemSelectedAction
import app.enhance.ui.EnhanceFeatureItem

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

    private fun idleUntil(ms: Long = 5_000, done: () -> Boolean) = runLooperUntil(ms, done = done)

    /** The gallery's photo in the session, then the editor as GoToEditorHandler starts it. */
    private fun openEditor(destination: String?): Pair<EditorActivity, MutableList<String>> {
        val file = solidPng("photo.png", 80, 60, Color.TRANSPARENT)
        runBlocking { singletons().editingSessionProvider.get().initSession(Uri.fromFile(file)) }
        val controller = Robolectric.buildActivity(EditorActivity::class.java,
            Intent(app, EditorActivity::class.java).putExtra("destination", destination).putExtra("refresh", false))
        val created = mutableListOf<String>()
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, s: Bundle?) {
                created += f.javaClass.simpleName
            }
        }, true)
        return controller.setup().get() to created
    }

    private fun EditorActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment).navController

    @Test
    fun premiumItemOfTheEditorsFeatureListOpensThePurchaseScreen() {
        online()
        val (editor, created) = openEditor(null)
        val navHost = editor.supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment
        val list = (navHost.childFragmentManager.primaryNavigationFragment as EditorFragment).binding!!.featureList
        assertTrue(idleUntil { (list.adapter?.itemCount ?: 0) == 14 })
        list.scrollToPosition(0)
        fun vip() = list.findViewHolderForAdapterPosition(0)
        assertTrue(idleUntil { vip() != null })
        // The list's first item is the "vip" item (editor_features.json, actionData "premium").
        vip()!!.itemView.performClick()
        // editor_to_premium: the packages screen opens; billing lists nothing here, so it closes again.
        assertTrue(idleUntil { "PurchaseFragment" in created })
        assertTrue("PurchaseParentFragment" in created)
        assertFalse(singletons().purchasePreferencesProvider.get().isSubscribed())
    }

    @Test
    fun lockedItemOfAFeatureListSendsTheUnpaidUserToPremiumNotToTheItem() {
        online()
        val server = InferenceStandIn(0).apply { start() }
        System.setProperty("pictro.inference.url", server.url())
        assetFiles()
        try {
            val (editor, created) = openEditor("crop")
            assertTrue(idleUntil { editor.navController().currentDestination?.id == R.id.cropFragment })
            // The backdrop list's premium check, as its screen runs it.
            val models = ViewModelComponentImpl(singletons(), null).map()
            val list = models[BackdropFeatureViewModel::class.java.name]!!.get() as BackdropFeatureViewModel
            val backdrop = models[BackdropViewModel::class.java.name]!!.get() as BackdropViewModel
            assertTrue(idleUntil { backdrop.bitmap.value != null }) // its start's subject request is answered
            val locked = runBlocking { list.buildFeatureItems() }
                .first { it.type != EffectItemType.Label && (it.effectElement.metadata as BackdropMetadata).isPremium }
            list.onItemSelected(locked)
            assertTrue(idleUntil { list.assetAction.value != null })
            assertEquals(Metadata2.DefaultMetadata, list.assetAction.value!!.metadata)
            backdrop.onFeatureRequest(list.assetAction.value!!)
            assertTrue(idleUntil { backdrop.premiumEvent.value != null })
            // BackdropFragment's premiumEvent observer: the editor's PremiumHandler takes it to premium.
            ViewModelProvider(editor)[EditorSharedViewModel::class.java].postText("backdrop")
            assertTrue(idleUntil { "PurchaseFragment" in created })
            assertNull(backdrop.editorEngine.backdropImage)
        } finally {
            server.stop()
        }
    }

    @Test
    fun analyticsRouterSendsAppEventsToTheirTrackers() {
        val router = singletons().analyticsRouterProvider.get()
        fun trackersOf(event: AnalyticsEvent): List<String> {
            ShadowLog.clear()
            router.logEvent(event)
            return ShadowLog.getLogsForTag("AnalyticsTAG").map { it.msg.substringBefore(" ") }
        }
        // The editor's premium button event: Amplitude and the local logger (the remote one logs nothing).
        assertEquals(listOf("AmplitudeAnalyticsRepository", "LocalLogger"), trackersOf(AnalyticsEvent.FeatureSelected("Premium")))
        assertTrue(ShadowLog.getLogsForTag("AnalyticsTAG")[0].msg.contains("FeatureSelected_Premium"))
        // Purchases and ad impressions go to Facebook only.
        assertEquals(listOf("FaceBook"), trackersOf(AnalyticsEvent.AdImpression("admob")))
        assertEquals(listOf("FaceBook"), trackersOf(AnalyticsEvent.InAppPurchase("started", "weekly", "Base", null)))
    }

    @Test
    fun firstInterstitialWaitsTheFirstTimeDelayOfForegroundTimeOnly() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup()
        val ads = singletons().adManagerProvider.get()
        val first = ads.firstTimeInterstitialAdTimer
        // onStart's resumeTimer on the first run: first_time_interstitial_ads_delay_in_seconds (180 s).
        assertTrue(first.running)
        assertEquals(180_000L, first.delayMillis)
        idle(100)
        // Inside the delay a sub-feature ask gets nothing and starts no pause of its own.
        assertNull(ads.getInterstitialAd(true))
        assertFalse(ads.subFeatureInterstitialAdTimer.running)
        // onStop's pauseTimer keeps what is left; time in the background does not count.
        home.pause().stop()
        assertEquals(80_000.0, first.delayMillis!!.toDouble(), 1_000.0)
        idle(300)
        home.start()
        assertTrue(first.running)
        idle(79)
        assertTrue(first.running)
        idle(2)
        assertFalse(first.running)
        // initAds (no consent needed here) marked the first run over: the next start has no delay.
        assertFalse(ads.prefsHolder.sharedPreferences.getBoolean("first_time_ads", true))
    }

    @Test
    fun aSubFeatureAskStartsThePauseThatHoldsBackTheNextOneWhileOtherAsksIgnoreIt() {
        val ads = singletons().adManagerProvider.get()
        val pause = ads.subFeatureInterstitialAdTimer
        // No first-time delay outside Home/editor starts; the stand-in has no ad, so callers carry on.
        assertNull(ads.getInterstitialAd(true))
        assertTrue(pause.running)
        idle(19)
        assertNull(ads.getInterstitialAd(true))
        assertNull(ads.getInterstitialAd(false))
        assertTrue(pause.running)
        // sub_feature_interstitial_ads_delay_in_seconds: 20 s after the first ask, the next one may show an ad.
        idle(2)
        assertFalse(pause.running)
    }

    @Test
    fun enhanceShowsTheProcessingDialogWithNoAdUntilItsResultThenHidesIt() {
        val server = InferenceStandIn(0).apply { start() }
        System.setProperty("pictro.inference.url", server.url())
        try {
            val (editor, _) = openEditor(null)
            editor.navController().navigate(R.id.editor_to_enhance_editor)
            idle()
            val navHost = editor.supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment
            val screen = navHost.childFragmentManager.primaryNavigationFragment as EnhanceEditorFragment
            fun items() = screen.viewModel.state.value.enhanceFeatureItems
            assertTrue(idleUntil { items().size == 7 })
            val enhance = items().indexOfFirst { it is EnhanceFeatureItem.Item && it.itemType.name == "Enhance" }
            fun cached() = (items()[enhance] as EnhanceFeatureItem.Item).cachedImage
            val dialog = screen.binding!!.aiLoadingDialog
            EnhanceItemSelectedAction(screen)(items()[enhance].id) // the list item's click
            assertTrue(idleUntil { dialog.root.visibility == View.VISIBLE })
            // The model answers, but the result waits for the dialog's run.
            assertTrue(idleUntil(10_000) { server.requests == listOf("enhance") })
            idle(1)
            assertEquals(View.VISIBLE, dialog.root.visibility)
            assertEquals("Done 100%", dialog.waitText.text.toString()) // the bar's end, not the first frame's 0
            assertNull(cached())
            // The ads stand-in fills nothing: no ad card; 2 s of progress and 3 s more, then the result shows.
            idle(5)
            assertTrue(idleUntil(10_000) { cached() != null && dialog.root.visibility == View.GONE })
            assertNotEquals(View.VISIBLE, dialog.ctaLayout.root.visibility)
            assertEquals(View.VISIBLE, screen.binding!!.compareContainer.visibility)
        } finally {
            server.stop()
        }
    }
}
