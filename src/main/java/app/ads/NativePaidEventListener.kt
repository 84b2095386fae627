package app.ads

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Logs native ad revenue per paid impression; 1_000_000 micros logs 1.0.
 */
class NativePaidEventListener(private val loader: NativeAdLoader) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        // AdMob reports revenue in micros of the currency unit
        loader.analytics.log(type = "AdMob_Native", currency = adValue.currencyCode, value = adValue.valueMicros/1_000_000.0)
    }
}
