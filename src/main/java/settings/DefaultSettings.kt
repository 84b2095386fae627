package settings

import ads.model.AdManager
import ads.model.AppOpenAdProvider
import ai.prinolix.ads.google.newStrategy.ui.OpenAppAdViewModel
import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.analytics.AnalyticsEvent
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.velvenia.pictroEdit.ui.MainActivity

/**
 * Start-up helpers of the activities. One shared instance is created by [app.io.Defaults].
 */
class DefaultSettings {

    companion object {

        /**
         * The image another app sends (ACTION_SEND) or opens (ACTION_VIEW) with this one, or null
         * when the intent carries no image.
         */
        @JvmStatic
        fun processIntent(intent: Intent): Uri? {
            if (intent.type?.startsWith("image/") != true) return null
            return when (intent.action) {
                Intent.ACTION_SEND -> intent.getParcelableExtra(Intent.EXTRA_STREAM)
                Intent.ACTION_VIEW -> intent.data
                else -> null
            }
        }

        /** Hands an incoming image to the launcher's view model, which copies it for editing. */
        @JvmStatic
        fun handleIntent(activity: MainActivity, intent: Intent) {
            processIntent(intent)?.let { activity.mainViewModel.parseImage(activity, it) }
        }

        /**
         * Shows the loaded app-open ad, unless the user is premium, none is loaded or one is
         * already showing.
         */
        @JvmStatic
        fun showAppOpenAd(
            activity: Activity,
            analytics: AnalyticsTracker,
            googleManager: AdManager,
            viewModel: OpenAppAdViewModel
        ) {
            if (viewModel.isAdShowing) return
            val ad = googleManager.ifNotBilled(AppOpenAdProvider(googleManager)) as? AppOpenAd ?: return
            viewModel.isAdShowing = true
            ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    viewModel.isAdShowing = false
                }

                override fun onAdFailedToShowFullScreenContent(error: com.google.android.gms.ads.AdError) {
                    viewModel.isAdShowing = false
                }

                override fun onAdImpression() {
                    analytics.logEvent(AnalyticsEvent.AdImpression("app_open_ad"))
                }
            })
            ad.show(activity)
        }
    }
}
