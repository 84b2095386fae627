/*
 * Yields the native ad only while the remote flag show_native_interstitial_over_tick is true,
 * otherwise null.
 */
package ads.model

import ads.model.AdManager
import com.google.firebase.remoteconfig.get

class NativeInterstitialProvider(val owner: AdManager) : () -> Any? {
    override fun invoke(): Any? {
        return with(owner) {
            // getNativeAd can still return null for billed users or before initAds.
            if (remoteConfig.remoteConfig["show_native_interstitial_over_tick"].asBoolean()) getNativeAd() else null
        }
    }
}
