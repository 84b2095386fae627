/*
 * Maps the SDK's interstitial load outcome to an AdStatus for the caller.
 */
package app.ads

import app.ads.core.AdStatus
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(
    private val callback: (AdStatus<InterstitialAd>) -> Unit,
    private val loader: InterstitialAdLoader
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        callback.invoke(AdStatus.Failure(error))
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        super.onAdLoaded(interstitialAd)
        callback.invoke(AdStatus.Success(interstitialAd))
        // Attached only on success, after the caller already has the ad; each paid event is logged
        // through the loader's analytics with valueMicros divided by one million, so 2500000
        // micros becomes 2.5.
        interstitialAd.onPaidEventListener = InterstitialPaidEventListener(loader)
    }
}
