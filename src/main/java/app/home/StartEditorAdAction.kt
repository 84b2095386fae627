/*
 * Opens the editor after an interstitial ad when one is ready, and at once on the main thread when
 * none is.
 */
package app.home

import ai.prinolix.photoeditor.home.simplehome.HomeContainerFragment
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Pair input is not read; every call leads to OpenEditorAction.
 */
class StartEditorAdAction(val fragment: HomeContainerFragment) : (Pair<Uri, Boolean>) -> Unit {
    override fun invoke(it: Pair<Uri, Boolean>) {
        val nca = OpenEditorAction(fragment)
        val ad = fragment.googleManager.getInterstitialAd(false)
        if (ad != null) {
            ad.fullScreenContentCallback = EditorAdCallback(fragment, nca)
            ad.show(fragment.requireActivity())
        } else {
            fragment.lifecycleScope.launch(Dispatchers.Main) { nca() }
        }
    }
}
