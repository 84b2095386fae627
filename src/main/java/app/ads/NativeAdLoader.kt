/*
 * Builds a Google AdLoader on each invocation that splits native results between two objects
 * sharing the caller's callback, NativeAdLoadHandler for loaded ads and NativeAdListener for
 * failures, then sends one default request.
 */
package app.ads

import android.content.Context
import app.support.SingularAnalytics
import app.ads.core.AdLoader
import app.ads.core.AdStatus
import com.google.android.gms.ads.AdLoader as GoogleAdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoader(
    private val context: Context,
    val analytics: SingularAnalytics
) : AdLoader<NativeAd> {
    private val adUnitId = "<NATIVE_AD_UNIT_ID>"

    override operator fun invoke(onAssign: (AdStatus<NativeAd>) -> Unit) {
        val adLoader = GoogleAdLoader.Builder(context, adUnitId)
            .forNativeAd(NativeAdLoadHandler(onAssign, this))
            .withAdListener(NativeAdListener(onAssign))
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }
}
