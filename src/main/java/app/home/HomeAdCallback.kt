/*
 * Ad callback that runs the follow-up action once the full-screen ad is dismissed or fails to
 * show.
 */
package app.home

import ai.prinolix.photoeditor.home.simplehome.HomeContainerFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeAdCallback(
    val fragment: HomeContainerFragment,
    val onComplete: () -> Unit,
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // The action is launched on the main thread in the fragment's lifecycle scope, so it does
        // not run if that lifecycle is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.Main) { onComplete() }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        // A failed show still runs the action, so the flow goes on without the ad.
        fragment.lifecycleScope.launch(Dispatchers.Main) { onComplete() }
    }
}
