/*
 * Builds a new standard-size banner AdView on each invocation, starts loading it, and attaches
 * BannerAdListener so the caller receives that view or the load error.
 */
package app.ads

import android.content.Context
import app.ads.core.AdLoader
import app.ads.core.AdStatus
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class BannerAdLoader(private val context: Context) : AdLoader<AdView> {
    private val adUnitId = "<BANNER_AD_UNIT_ID>"
    override operator fun invoke(onAssign: (AdStatus<AdView>) -> Unit) {
        val adView = AdView(context)
        adView.adUnitId = adUnitId
        adView.setAdSize(AdSize.BANNER)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        adView.adListener = BannerAdListener(onAssign, adView)
    }
}
