/*
 * Reacts to interstitial ad events. Whether the ad is dismissed or fails to show, onDismissed runs
 * on the main thread in the fragment's lifecycle scope. Each impression is logged to analytics.
 */
package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InterstitialAdCallback(
    private val fragment: UCropFragment,
    private val onDismissed: () -> Unit
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()

        fragment.lifecycleScope.launch(Dispatchers.Main) {
            onDismissed()
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)

        // A failure takes the same path as a dismissal, so the flow still continues when no ad
        // appears.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            onDismissed()
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()

        fragment.analyticsBroadcast.logEvent(
            AnalyticsEvent.AdImpression("interstitial_ad_loaded")
        )
    }
}
