/*
 * Handles events from a full-screen ad shown over the sticker fragment. When the ad is dismissed,
 * or fails to show, the same onDismiss action runs on the main thread in the fragment's lifecycle
 * scope. Each impression is logged to analytics.
 */
package app.sticker.internal

import ai.prinolix.photoeditor.sticker.StickerFragment
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class InterstitialAdCallback(
    private val fragment: StickerFragment,
    private val onDismiss: () -> Unit
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // Because the launch is in the fragment's lifecycle scope, the action is cancelled if the
        // fragment is destroyed first.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            onDismiss.invoke()
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        // A failed show ends the same way as a dismissal, so the caller continues either way.
        super.onAdFailedToShowFullScreenContent(error)
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            onDismiss.invoke()
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        fragment.analyticsTracker.logEvent(
            AnalyticsEvent.AdImpression("interstitial_ad_loaded")
        )
    }
}
