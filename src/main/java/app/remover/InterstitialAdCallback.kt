/*
 * Reports interstitial ad outcomes to the remover fragment: dismissal and failure to show both run
 * onDismissed, so the caller's flow resumes whether or not the ad appeared, and impressions go to
 * analytics.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class InterstitialAdCallback(
    private val fragment: RemoverFragment,
    private val onDismissed: () -> Unit,
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // Runs on the main dispatcher within the fragment's lifecycle scope, so onDismissed is
        // skipped if that scope is already cancelled.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            onDismissed()
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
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
