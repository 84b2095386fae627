package callbacks

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Runs [onDone] once a full-screen ad is closed or could not be shown, so the screen behind it
 * carries on either way.
 */
class ProcessTask(private val onDone: () -> Unit) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        onDone()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        onDone()
    }
}
