package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowAdThenSaveHandler(
    private val fragment: TextFragment,
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        val action = SaveImageClickAction(fragment)

        // Get saved ad from ad manager.
        val ad = fragment.googleManager.getInterstitial()

        // With no interstitial, the save action still goes to ShowInterstitialAdAction, on the
        // main dispatcher.
        if (ad == null) {
            // No interstitial is loaded.
            @Suppress("UNCHECKED_CAST")
            fragment.lifecycleScope.launch(Dispatchers.Main, block = ShowInterstitialAdAction(action, null) as suspend CoroutineScope.() -> Unit)
        } else {
            // Show the interstitial; its full-screen content callback receives the save action.
            ad.fullScreenContentCallback = InterstitialAdCallback(fragment, action)
            ad.show(fragment.requireActivity())
        }
    }
}
