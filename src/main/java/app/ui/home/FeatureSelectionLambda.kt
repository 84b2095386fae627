/*
 * Routes a feature picked on the home screen: the exact string "Text To Art" may go through an
 * interstitial before being marked as tried, and any other feature is stored on the fragment
 * before storage permission is requested.
 */
package app.ui.home

import ai.prinolix.photoeditor.home.home.HomeFragment
import app.analytics.AnalyticsEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeatureSelectionLambda(private val fragment: HomeFragment) : (String) -> Unit {
    override fun invoke(feature: String) {
        if (feature=="Text To Art"){
            fragment.context?.let { ctx ->
                // Creates the lifecycle scope up front
                fragment.lifecycleScope
                MarkTextToArtTriedAction(fragment).run {
                    // When this remote flag is on, the tried-marker runs after the ad closes, or
                    // right away on the main thread if no interstitial is ready.
                    if (fragment.remoteConfig.remoteConfig.getBoolean("show_interstitial_over_feature_selection")) {
                        val onAdClosed = InvokeActionLambda(this)
                        fragment.googleManager.getInterstitial()?.also { ad ->
                            ad.fullScreenContentCallback = InterstitialAdCallback(fragment, onAdClosed)
                            ad.show(fragment.requireActivity())
                        } ?: fragment.lifecycleScope.launch(Dispatchers.Main) { onAdClosed() }
                    } else invoke()
                }
            }
            // Logged even when the fragment has no context.
            fragment.analytics.logEvent(AnalyticsEvent.TextToArt.FeatureSelectedFromHome)
        }else fragment.context?.let { ctx ->
            fragment.selectedFeature = feature
            fragment.permissionHandler.requestStoragePermission()
        }
    }
}
