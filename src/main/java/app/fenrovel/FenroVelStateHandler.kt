/*
 * Mirrors a loader state onto the fragment's views. A visible state shows the frame container and
 * starts dummy loading on the bottom bar; otherwise the container, loading card and animation are
 * hidden or stopped. Every view is reached through the nullable binding, so missing views are
 * skipped.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import android.view.View
import ads.helper.hideDummyLoading
import ads.helper.showDummyLoading
import app.animation.LoaderState
import app.imaging.getLifecycleScope

class FenroVelStateHandler(private val fragment: FenroVelFragment) : (LoaderState) -> Unit {
    /**
     * Invoked when the loader state has changed for the fenroVel.
     *
     * @param state The new loader state.
     */
    override fun invoke(state: LoaderState) {
        // This applies to both states, but the hidden branch overrides it below.
        fragment.binding?.item?.isEnabled = state.isBlockingClick

        if (state.isVisible) {
            fragment.binding?.frameContainer?.visibility = View.VISIBLE
            fragment.binding?.bottomBar?.let {
                // Reached only while the bottom bar exists; requireActivity throws if the fragment
                // is detached. Skipping is enabled exactly when the new processing design flag is
                // off.
                showDummyLoading(
                    view = it,
                    activity = fragment.requireActivity(),
                    adManager = fragment.adsProvisionValidator.validate(),
                    isTriggerEnabled = fragment.remoteConfig.isLoadingAdsOnNonAiFeature(),
                    scope = fragment.getLifecycleScope(),
                    isSkipEnabled = fragment.remoteConfig.isNewProcessingDesignEnabled().not(),
                    onRemove = HideViewsAction(fragment),
                )
            }
        } else {
            fragment.binding?.frameContainer?.visibility = View.GONE
            fragment.binding?.bottomBar?.let(::hideDummyLoading)
            // This replaces the isBlockingClick value set above, so a hidden state always leaves
            // the item disabled.
            fragment.binding?.item?.isEnabled = false
            fragment.binding?.loadingLayout?.cardView?.visibility = View.GONE
            // Stops the loading animation as well as hiding its card.
            fragment.binding?.loadingLayout?.loadingView?.cancelAnimation()
        }
    }
}
