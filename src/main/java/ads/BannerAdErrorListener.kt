/*
 * Logs banner ad load outcomes under the GoogleBannerAd tag: failures at error level showing only
 * the error message, successes at debug level.
 */
package ads

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BannerAdErrorListener : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        Log.e("GoogleBannerAd", "onAdFailedToLoad: ${adError.message}")
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.d("GoogleBannerAd", "onAdLoaded()")
    }
}
