/*
 * Starts gallery selection for the editor, with an interstitial ad shown first when one is ready.
 * The pick signal is always sent, either after the ad closes or fails through HomeAdCallback, or
 * directly.
 */
package app.home

import ai.prinolix.photoeditor.home.simplehome.HomeContainerFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditorSelectionAdAction(val fragment: HomeContainerFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val app = GalleryOrigin.Editor
        // The fragment records the editor as the gallery origin before the pick request goes out.
        fragment.galleryOriginator = app
        val nsa = EditorSelectionSignalAction(fragment)
        val ad = fragment.googleManager.getInterstitialAd(false)
        if (ad != null) {
            ad.fullScreenContentCallback = HomeAdCallback(fragment, nsa)
            ad.show(fragment.requireActivity())
        } else {
            // Without an ad, the signal is still sent on the main thread through the fragment's
            // lifecycle scope.
            fragment.lifecycleScope.launch(Dispatchers.Main) { nsa() }
        }
    }
}
