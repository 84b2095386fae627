/*
 * Shows the ad manager's interstitial over the sticker screen when one is available, attaching
 * InterstitialAdCallback with a no-op fallback. With no ad available, it runs that same fallback
 * on the main dispatcher instead. The callerId argument is not used.
 */
package app.sticker.internal

import ai.prinolix.photoeditor.sticker.StickerFragment
import androidx.lifecycle.lifecycleScope
import app.clothes.EmptyLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ShowInterstitialLambda(
    private val fragment: StickerFragment
) : (String) -> Unit {

    override fun invoke(callerId: String) {
        with(fragment) {
            val interstitialAd = adManager.getInterstitial()
            val elseValue = EmptyLambda

            if (interstitialAd == null) lifecycleScope.launch(Dispatchers.Main) { elseValue() }
            else {
                interstitialAd.fullScreenContentCallback = InterstitialAdCallback(fragment, elseValue)
                interstitialAd.show(requireActivity())
            }
        }
    }
}
