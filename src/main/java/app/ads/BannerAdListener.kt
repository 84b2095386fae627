/*
 * Reports a banner's load result as an AdStatus; since the SDK's onAdLoaded carries no ad, success
 * delivers the view given at construction.
 */
package app.ads

import app.ads.core.AdStatus
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(
    private val callback: (AdStatus<AdView>) -> Unit,
    private val adView: AdView
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        callback.invoke(AdStatus.Failure(error))
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        callback.invoke(AdStatus.Success(adView))
    }
}
