package ads.model

import android.app.Activity
import android.content.Context
import ads.model.FirstTimeAdTimer
import ads.model.SubFeatureAdTimer
import app.support.SingularAnalytics
import app.ads.AppOpenAdLoader
import app.ads.BannerAdLoader
import app.ads.InterstitialAdLoader
import app.ads.NativeAdLoader
import app.config.RemoteConfigManager
import app.consent.ConsentCallbackAdapter
import app.consent.ConsentCallbackForwarder
import app.consent.ConsentInfoListener
import app.consent.ConsentManager
import app.session.PrefsRepository
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.ump.FormError
import com.google.firebase.remoteconfig.ktx.get
import holder.AdHolder
import status.StatusProvider
import storage.prefs.UserPreferences
import storage.prefs.putValue
import java.util.concurrent.atomic.AtomicBoolean

class AdManager(
    val context: Context,
    billingRepository: PrefsRepository,
    val firstTimeInterstitialAdTimer: FirstTimeAdTimer,
    val subFeatureInterstitialAdTimer: SubFeatureAdTimer,
    val prefsHolder: UserPreferences,
    val remoteConfig: RemoteConfigManager,
    val consentManager: ConsentManager,
    val singularAnalytics: SingularAnalytics,
) {
    val billingChecker: StatusProvider = billingRepository

    var nativeAd: AdHolder<NativeAd>? = null
    var interstitialAd: AdHolder<InterstitialAd>? = null
    var appOpenAd: AdHolder<AppOpenAd>? = null
    var adView: AdHolder<AdView>? = null

    val initialized = AtomicBoolean(false)
    /**
     * Read only at construction. The false that initAds stores is therefore seen only by a later
     * AdManager.
     */
    val firstTimeAds: Boolean = prefsHolder.sharedPreferences.getBoolean("first_time_ads", true)

    /**
     * Device ids for which the display of test ads should be enabled in the current app.
     */
    val testDeviceIds = listOf(
        "B3EEABB8EE11C2BE770B684D95219ECB",
        "5FE80914F72B77D3047BA2CD167753DB",
        "D111DD5F54DD6FDADC260F148F83FE2E",
        "6561733E7CD12DC93EF2318CB4E78B64",
        "D29B128922BE3730D4C765155130B0FB",
        "00F7BA2192469F3B76FD78BB0AC197AE",
        "200F89B75A8499A90053CBC74699B0A9"
    )

    /**
     * [InterstitialAd][com.google.android.gms.ads.interstitial.InterstitialAd] that will be shown.
     *
     * Returns null intentionally when the user has purchased the premium.
     * Also returns null while the first-time delay is running, or, when [showOnlyIfTimerExpired]
     * is set, while the sub feature delay is running; otherwise that delay is started.
     *
     * @return Ad that will be shown if any.
     */
    fun getInterstitialAd(showOnlyIfTimerExpired: Boolean): InterstitialAd? {
        return ifNotBilled {
            if (firstTimeInterstitialAdTimer.running) {
                null
            } else if (showOnlyIfTimerExpired) {
                if (!subFeatureInterstitialAdTimer.running) {
                    // The sub-feature pause starts whenever this branch runs, even if no ad is
                    // loaded yet. Until the task clears running, later calls return null. A config
                    // value of 30 gives 30000 ms.
                    subFeatureInterstitialAdTimer.running = true
                    val delay = subFeatureInterstitialAdTimer.remoteConfig
                        .remoteConfig["sub_feature_interstitial_ads_delay_in_seconds"].asLong() * 1000L
                    subFeatureInterstitialAdTimer.handler.postDelayed(subFeatureInterstitialAdTimer.timerTask, delay)
                    interstitialAd?.value
                } else {
                    null
                }
            } else {
                interstitialAd?.value
            }
        }
    }

    /**
     * [NativeAd][com.google.android.gms.ads.nativead.NativeAd] that will be shown.
     *
     * Returns null intentionally when the user has purchased the premium.
     *
     * @return Ad that will be shown if any.
     */
    fun getNativeAd(): NativeAd? {
        return ifNotBilled { nativeAd?.value }
    }

    /**
     * Loaded interstitial ad, or null when the user has purchased the premium.
     */
    fun getInterstitial(): InterstitialAd? {
        return ifNotBilled { interstitialAd?.value }
    }

    /**
     * Runs [block] unless the user has purchased the premium.
     */
    fun <T> ifNotBilled(block: () -> T?): T? {
        // A true status means premium, so no ad is ever returned.
        return if (billingChecker.status) {
            null
        } else block()
    }

    /**
     * Requests a consent information update and initializes the ads once consent allows it,
     * or when the consent form fails.
     */
    fun requestConsent(activity: Activity) {
        // Premium users never request consent, so initAds is never reached from here.
        if (billingChecker.status) return

        // Consent success, an already-allowed state and a form error all lead to initAds. Its
        // initialized flag stops the setup from repeating.
        val initAds = { AdManager.initAds(this) }
        val onConsentFormError = { _: FormError -> AdManager.initAds(this) }
        // Ads can start at once when consent already allows them, before the update below
        // completes.
        consentManager.runIfAdsAllowed(ConsentCallbackForwarder(initAds))

        val onConsentInfoUpdateSuccess = ConsentInfoListener(consentManager, activity, initAds)
        val onConsentInfoUpdateFailure = ConsentCallbackAdapter(onConsentFormError, 0)

        consentManager.consentInformation.requestConsentInfoUpdate(
            activity,
            consentManager.consentParams,
            onConsentInfoUpdateSuccess,
            onConsentInfoUpdateFailure
        )
    }

    fun pauseTimer() {
        if (firstTimeInterstitialAdTimer.running) {
            // Subtract the time that already passed from the remaining delay
            firstTimeInterstitialAdTimer.delayMillis = (firstTimeInterstitialAdTimer.delayMillis ?: 0L) -
                (android.os.SystemClock.uptimeMillis() - firstTimeInterstitialAdTimer.startTime)
            // With the task removed, the delay cannot be cleared while the app is paused.
            firstTimeInterstitialAdTimer.handler.removeCallbacks(firstTimeInterstitialAdTimer.timerTask)
            // Stopped, so the next resumeTimer posts the remainder again.
            firstTimeInterstitialAdTimer.running = false
        }
    }

    fun resumeTimer() {
        if (this.firstTimeAds && !firstTimeInterstitialAdTimer.running) {
            if (firstTimeInterstitialAdTimer.delayMillis == null) {
                // The remote value is read only on the first resume. Later resumes continue from
                // the stored remainder. A value of 5 gives 5000 ms.
                firstTimeInterstitialAdTimer.delayMillis = firstTimeInterstitialAdTimer.remoteConfig
                    .remoteConfig["first_time_interstitial_ads_delay_in_seconds"].asLong() * 1000L
            }
            // A remainder of zero or less counts as elapsed, so no task is posted.
            if ((firstTimeInterstitialAdTimer.delayMillis ?: 0L) > 0L) {
                firstTimeInterstitialAdTimer.running = true
                // Resetting startTime makes pauseTimer subtract only the time since this resume.
                firstTimeInterstitialAdTimer.startTime = android.os.SystemClock.uptimeMillis()
                firstTimeInterstitialAdTimer.handler.postDelayed(
                    firstTimeInterstitialAdTimer.timerTask,
                    firstTimeInterstitialAdTimer.delayMillis ?: 0L
                )
            } else {
                firstTimeInterstitialAdTimer.running = false
            }
        }
    }

    companion object {
        @JvmStatic
        fun initAds(manager: AdManager) {
            // Premium users get no SDK setup. The initialized flag allows only one setup per
            // manager.
            if (!manager.billingChecker.status) {
                val initialized = manager.initialized
                if (!initialized.get()) {
                    // Saved before setup so that later AdManager instances start with firstTimeAds
                    // false.
                    putValue("first_time_ads", false, manager.prefsHolder.sharedPreferences)
                    val context = manager.context
                    MobileAds.initialize(context)
                    MobileAds.setAppMuted(true)
                    val analytics = manager.singularAnalytics
                    // The provider getters return null until the holders are assigned here.
                    manager.nativeAd = AdHolder(NativeAdLoader(context, analytics))
                    manager.interstitialAd = AdHolder(InterstitialAdLoader(context, analytics))
                    manager.appOpenAd = AdHolder(AppOpenAdLoader(context, analytics))
                    manager.adView = AdHolder(BannerAdLoader(context))
                    initialized.set(true)
                }
            }
        }
    }
}
