/*
 * Turns the SDK's app-open load outcome into an AdStatus for the caller, and on success attaches a
 * paid-event listener that logs revenue through the originating loader's analytics.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import app.ads.core.AdStatus

class AppOpenLoadCallback(
    private val callback: (AdStatus<AppOpenAd>) -> Unit,
    private val loader: AppOpenAdLoader
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(openAd: AppOpenAd) {
        super.onAdLoaded(openAd)
        callback.invoke(AdStatus.Success(openAd))
        openAd.onPaidEventListener = AppOpenPaidEventListener(loader)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        callback.invoke(AdStatus.Failure(error))
    }
}
