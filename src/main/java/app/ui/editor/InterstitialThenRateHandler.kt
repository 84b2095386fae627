/*
 * Shows an interstitial ad regardless of its timer and runs RateUsDialogShower after it; with no
 * ad available, RateUsDialogShower runs straight away.
 */
package app.ui.editor

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity

class InterstitialThenRateHandler(val activity: EditorActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val rateUsDialogShower = RateUsDialogShower(activity)
        
        // The elvis fallback fires only when getInterstitialAd returns null, because apply yields
        // the ad itself.
        activity.googleManager.getInterstitialAd(showOnlyIfTimerExpired = false)?.apply {
            fullScreenContentCallback = RateUsAdCallback(activity, rateUsDialogShower)
            show(activity)
        } ?: rateUsDialogShower.invoke()
    }
}
