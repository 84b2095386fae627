package ads.model

import android.os.Handler
import android.os.Looper
import app.config.RemoteConfigManager

/**
 * Keeps the pause between interstitial ads requested for sub features.
 */
class SubFeatureAdTimer(val remoteConfig: RemoteConfigManager) {
    val handler = Handler(Looper.getMainLooper())
    /**
     * getInterstitialAd sets this when the pause starts, and timerTask clears it after the
     * configured delay.
     */
    var running = false
    val timerTask = UiRunnable(this, 0)
}
