/*
 * Function object that applies a chosen CustomSourceType under the "backdrop" key, sometimes after
 * an interstitial ad. When the device is offline, or no ad is returned, it calls applySource at
 * once. Otherwise it shows the ad over the fragment's activity.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import app.network.NetworkUtils

class BackdropSelectionHandler(private val fragment: AdjustFragment) :
    (CustomSourceType) -> Unit {
    override fun invoke(it: CustomSourceType) {
        if (!NetworkUtils.isOnline(fragment.requireContext())) {
            fragment.viewModel.applySource(KEY, it)
            return
        } else {
            when (val ad = fragment.googleManager.interstitialAd(true)) {
                null -> fragment.viewModel.applySource(KEY, it)
                else -> {
                    // The callback is set before show so that it is in place when the ad appears.
                    ad.fullScreenContentCallback =
                        InterstitialAdCallback(
                            fragment,
                            it
                        )
                    ad.show(fragment.requireActivity())
                }
            }
        }
    }

    companion object {
        private const val KEY = "backdrop"
    }
}
