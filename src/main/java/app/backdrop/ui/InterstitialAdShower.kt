package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Lambda: Show interstitial ad for Backdrop flow.
 *
 * Gets the InterstitialAd from the fragment's google manager
 * and displays it on the Activity. If null, silently skips.
 */
class InterstitialAdShower(private val fragment: BackdropFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val interstitialAd: InterstitialAd? = fragment.googleManager.getInterstitialAd(true)
        // requireActivity throws when the fragment is detached, but it is reached only when an ad
        // is returned.
        interstitialAd?.show(fragment.requireActivity())
    }
}
