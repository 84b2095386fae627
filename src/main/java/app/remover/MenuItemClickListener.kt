/*
 * Handles a menu click by starting the model action, either directly on the main dispatcher or by
 * showing an available interstitial ad with an InterstitialAdCallback that holds the action.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MenuItemClickListener (val a: RemoverFragment) : MenuItem.OnMenuItemClickListener {

    /**
     * The click is reported as consumed on both paths.
     */
    override  fun onMenuItemClick(item: MenuItem) = true.also {
        val interceptor = ModelStartAction(a)
        val interstitialAd = a.googleManager.getInterstitial()
        if (interstitialAd == null) a.lifecycleScope.launch(Dispatchers.Main) {
            interceptor()
        }
        else {
            // The callback must be set before show so it receives the ad's events.
            interstitialAd.fullScreenContentCallback = InterstitialAdCallback(a, interceptor)
            interstitialAd.show(a.requireActivity())
        }
    }
}
