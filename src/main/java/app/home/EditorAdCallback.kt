/*
 * Bridges an interstitial ad's full-screen callbacks to the home fragment, so that closing the ad
 * and failing to show it both end in the same onAdClosed continuation, and each impression is
 * logged to the fragment's analytics.
 */
package app.home

import ai.prinolix.photoeditor.home.simplehome.HomeContainerFragment
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditorAdCallback(
    private val fragment: HomeContainerFragment,
    private val onAdClosed: () -> Unit
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        fragment.lifecycleScope.launch(Dispatchers.Main) { onAdClosed() }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        // A failed show also resumes the caller, so the flow never waits on an ad that did not
        // appear; the fragment's lifecycleScope drops the launch once that lifecycle is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.Main) { onAdClosed() }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        fragment.analytics.logEvent(AnalyticsEvent.AdImpression("interstitial_ad_loaded"))
    }
}
