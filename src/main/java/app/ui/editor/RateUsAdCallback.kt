/*
 * Ad callback that logs interstitial outcomes to analytics and then runs a follow-up action
 * supplied by the caller.
 */
package app.ui.editor

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import app.analytics.AnalyticsEvent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class RateUsAdCallback(
    val activity: EditorActivity,
    val onComplete: () -> Unit
) : FullScreenContentCallback() {
    /**
     * Dismissal and show failure both log and then call onComplete, so the follow-up runs whether
     * or not the ad was seen.
     */
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        activity.analytics.logEvent(AnalyticsEvent.InterstitialAd2("shown"))
        onComplete()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        activity.analytics.logEvent(AnalyticsEvent.InterstitialAd2("failed"))
        onComplete()
    }

    /**
     * Impressions are only logged; the follow-up waits for dismissal or failure.
     */
    override fun onAdImpression() {
        super.onAdImpression()
        activity.analytics.logEvent(AnalyticsEvent.AdImpression("interstitial_ad_loaded"))
    }
}
