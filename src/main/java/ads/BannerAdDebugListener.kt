/*
 * Logs banner ad load outcomes at debug level under the GoogleBannerAd tag, printing the full
 * LoadAdError on failure, each after the base AdListener callback.
 */
package ads

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BannerAdDebugListener : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Log.d("GoogleBannerAd", "onAdFailedToLoad: $loadAdError")
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.d("GoogleBannerAd", "onAdLoaded()")
    }
}
