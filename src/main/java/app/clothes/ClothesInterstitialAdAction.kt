/*
 * Shows an interstitial ad from the fragment's Google manager over its activity, and does nothing
 * when no ad is returned.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import com.google.android.gms.ads.interstitial.InterstitialAd

class ClothesInterstitialAdAction(
    private val fragment: ClothesFragment
): Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {
        fragment.googleManager.getInterstitialAd(true)?.show(fragment.requireActivity())
    }
}
