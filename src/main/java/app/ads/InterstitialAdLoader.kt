/*
 * Asks the Google Mobile Ads SDK for an interstitial ad on each invocation;
 * InterstitialLoadCallback reports the outcome to the caller and receives this loader so paid
 * events can be logged through its analytics.
 */
package app.ads

import android.content.Context
import app.support.SingularAnalytics
import app.ads.core.AdLoader
import app.ads.core.AdStatus
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialAdLoader(private val context: Context, val analytics: SingularAnalytics) : AdLoader<InterstitialAd> {
    private val adUnitId = "<INTERSTITIAL_AD_UNIT_ID>"
    override operator fun invoke(onAssign: (AdStatus<InterstitialAd>) -> Unit) {
        val adRequest = AdRequest.Builder().build()
        val loadCallback = InterstitialLoadCallback(onAssign, this)
        InterstitialAd.load(
            context,
            adUnitId,
            adRequest,
            loadCallback
        )
    }
}
