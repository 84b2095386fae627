/*
 * Shows the stored interstitial ad if one exists, with InterstitialAdCallback attached so
 * UnitProvider runs when the ad is dismissed or fails to show. With no ad, UnitProvider runs at
 * once on the main thread.
 */
package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowInterstitialAdAction(
    private val fragment: UCropFragment
) : (Unit) -> Unit {

    override fun invoke(ignore: Unit) {

        val onFinished = UnitProvider
        val intersAd = fragment.googleManager.getInterstitial()

        // With no ad available, the flow continues immediately.
        if (intersAd == null) {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                onFinished()
            }
        } else {

            intersAd.fullScreenContentCallback = InterstitialAdCallback(
                fragment = fragment,
                onDismissed = onFinished
            )

            intersAd.show(fragment.requireActivity())
        }
    }
}
