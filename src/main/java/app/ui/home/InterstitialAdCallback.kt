/*
 * Runs the completion callback on the main thread once an interstitial ad is dismissed or fails to
 * show, and logs an analytics event for each impression.
 */
package app.ui.home

import ai.prinolix.photoeditor.home.home.HomeFragment
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InterstitialAdCallback(
    private val fragment: HomeFragment,
    private val onComplete: () -> Unit
) : FullScreenContentCallback()
{
    override fun onAdDismissedFullScreenContent()
    {
        super.onAdDismissedFullScreenContent()
        // Launching in the fragment's lifecycle scope means the callback does not run once that
        // scope has been cancelled with the fragment's lifecycle.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            onComplete()
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            onComplete()
        }
    }

    override fun onAdImpression() {
        fragment.analytics.logEvent(AnalyticsEvent.AdImpression("interstitial_ad_loaded"))
    }
}
