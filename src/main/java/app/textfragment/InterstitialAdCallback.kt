/*
 * Lets the fragment's flow go on after an interstitial ad: whether the ad is dismissed or fails to
 * show, the same callback runs on the main dispatcher in the fragment's lifecycleScope, and each
 * impression is logged to analytics.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import app.analytics.AnalyticsEvent
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InterstitialAdCallback(
    private val fragment: TextFragment,
    private val callback: () -> kotlin.Unit
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // Because this is launched in lifecycleScope, the callback does not run once the
        // fragment's lifecycle is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.Main) { callback() }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        fragment.lifecycleScope.launch(Dispatchers.Main) { callback() }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        fragment.analyticsTracker.logEvent(AnalyticsEvent.AdImpression("interstitial_ad_loaded"))
    }
}
