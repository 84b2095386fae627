package app.ads

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Logs each paid impression of an app open ad; 2_500_000 micros logs 2.5.
 */
class AppOpenPaidEventListener(private val loader: AppOpenAdLoader) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        // AdMob reports revenue in micros of the currency unit
        loader.analytics.log(type = "AdMob_AppOpen", currency = adValue.currencyCode, value = adValue.valueMicros/1_000_000.0)
    }
}
