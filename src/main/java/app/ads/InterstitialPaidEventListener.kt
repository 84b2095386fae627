package app.ads

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Logs interstitial revenue under its own type; 500_000 micros logs 0.5.
 */
class InterstitialPaidEventListener(val loader: InterstitialAdLoader) :
    OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        // AdMob reports revenue in micros of the currency unit
        loader.analytics.log(type = "AdMob_Interstitial", currency = adValue.currencyCode, value = adValue.valueMicros/1_000_000.0)
    }
}
