/*
 * Reacts to an interstitial ad shown from the adjust screen. When the ad is dismissed or fails to
 * show, the same "backdrop" custom source is posted, so the editor moves on either way. Each
 * impression is logged as an analytics event.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import app.analytics.AnalyticsEvent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialAdCallback(val fragment: AdjustFragment, val sourceType: CustomSourceType) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        val companion = AdjustFragment.Companion
        fragment.getEditorViewModel().postCustomSource("backdrop", sourceType)
    }

    /**
     * Failure takes the same path as dismissal, so moving on does not depend on the ad being
     * shown.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        val companion = AdjustFragment.Companion
        fragment.getEditorViewModel().postCustomSource("backdrop", sourceType)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        fragment.analyticsBroadcast.logEvent(AnalyticsEvent.AdImpression("interstitial_ad_loaded"))
    }
}
