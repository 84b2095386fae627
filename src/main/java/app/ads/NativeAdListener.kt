/*
 * Handles only the failure path of a native ad load, passing the error on as AdStatus.Failure;
 * success arrives through NativeAdLoadHandler instead.
 */
package app.ads

import app.ads.core.AdStatus
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdListener(private val callback: (AdStatus<NativeAd>) -> Unit) :
    AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        callback.invoke(AdStatus.Failure(error))
    }
}
