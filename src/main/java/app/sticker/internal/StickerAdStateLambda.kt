/*
 * Applies a loader state to the sticker fragment's views. A visible state shows the container and
 * a placeholder loading over the toolbar, and a hidden state removes both. Every view access goes
 * through the nullable binding, so those steps are skipped once the view is gone.
 */
package app.sticker.internal

import ads.helper.hideDummyLoading
import ads.helper.showDummyLoading
import ai.prinolix.photoeditor.sticker.StickerFragment
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.animation.LoaderState

internal class StickerAdStateLambda(private val fragment: StickerFragment) : (LoaderState) -> Unit {
    override fun invoke(it: LoaderState) {
        // The title bar is enabled exactly when the state blocks clicks.
        fragment.binding?.titleBar?.isEnabled = it.isBlockingClick
        if (it.isVisible) {
            fragment.binding?.container?.visibility = View.VISIBLE
            fragment.binding?.toolbar?.let { toolbar ->
                showDummyLoading(
                    toolbar = toolbar,
                    activity = fragment.requireActivity(),
                    adManager = fragment.adsProvisionValidator.getAdManager(),
                    isLoadingAdsOnAiFeature = fragment.remoteConfig.isLoadingAdsOnNonAiFeature,
                    scope = fragment.lifecycleScope,
                    isEnabled = !fragment.remoteConfig.isNewProcessingDesignEnabled
                ) {
                    // The trailing block given to the loading helper hides the container and the
                    // toolbar loading, the same steps as the hidden branch.
                    fragment.binding?.container?.visibility = View.GONE
                    fragment.binding?.toolbar?.hideDummyLoading()
                }
            }
        } else {
            fragment.binding?.container?.visibility = View.GONE
            fragment.binding?.toolbar?.hideDummyLoading()
        }
    }
}
