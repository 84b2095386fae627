/*
 * Asks the Google Mobile Ads SDK for an app-open ad on each invocation; AppOpenLoadCallback then
 * reports success or failure to the caller and uses this loader's public analytics for revenue
 * logging.
 */
package app.ads

import android.content.Context
import app.support.SingularAnalytics
import app.ads.core.AdLoader
import app.ads.core.AdStatus
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenAdLoader(private val context: Context, val analytics: SingularAnalytics) : AdLoader<AppOpenAd> {
    private val adUnitId = "<APP_OPEN_AD_UNIT_ID>"
    override operator fun invoke(onAssign: (AdStatus<AppOpenAd>) -> Unit) {
        val adRequest = AdRequest.Builder().build()
        val loadCallback = AppOpenLoadCallback(onAssign, this)
        AppOpenAd.load(
            context,
            adUnitId,
            adRequest,
            loadCallback
        )
    }
}
