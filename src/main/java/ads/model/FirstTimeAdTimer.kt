package ads.model

import android.os.Handler
import android.os.Looper
import app.config.RemoteConfigManager

/**
 * Keeps the remaining delay before the first interstitial ad may be shown.
 */
class FirstTimeAdTimer(val remoteConfig: RemoteConfigManager) {
    val handler = Handler(Looper.getMainLooper())

    var startTime = android.os.SystemClock.uptimeMillis()
    /**
     * Null until resumeTimer reads the configured delay. After that it holds the remaining
     * milliseconds.
     */
    var delayMillis: Long? = null
    var running = false
    val timerTask = TaskRunnable(this, 0)
}
