/*
 * Receives each loaded native ad, hands it to the caller as AdStatus.Success, then attaches a
 * paid-event listener that logs revenue through the loader's analytics.
 */
package app.ads

import app.ads.core.AdStatus
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoadHandler(
    private val callback: (AdStatus<NativeAd>) -> Unit,
    private val loader: NativeAdLoader
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        callback.invoke(AdStatus.Success(nativeAd))
        nativeAd.setOnPaidEventListener(NativePaidEventListener(loader))
    }
}
