/*
 * Shows an interstitial if one is ready and emits the selected feature's editor action after it
 * closes, or at once when none is available.
 */
package app.ui.home

import ai.prinolix.photoeditor.home.home.HomeFragment

suspend fun GoogleManagerSetupCoroutine(fragment: HomeFragment) = fragment.googleManager.run {
    val next = RefreshHomeModelAction(fragment)
    getInterstitial()?.also { ad ->
        ad.fullScreenContentCallback = InterstitialAdCallback(fragment, next)
        ad.show(fragment.requireActivity())
    } ?: next()
}
