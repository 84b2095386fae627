/*
 * Applies a loader state to the host's loading controls. The overlay shows only while the state is
 * visible and blocking clicks, and the toolbar's enabled flag follows the blocking flag. While
 * loading, the progress binding shows the ad-backed loader, which closes itself only when the new
 * processing design is off.
 */
package app.backdrop.ui

import ads.helper.showLoading
import ai.prinolix.photoeditor.backdrop.BackdropFragment
import android.view.View
import androidx.core.view.isVisible
import app.animation.LoaderState
import app.imaging.getLifecycleScope

internal class UpdateBackdropControls(
    private val fragment: BackdropFragment
) : (LoaderState) -> Unit {

    override fun invoke(loaderState: LoaderState) {
        val loading = loaderState.isVisible
        val backEnable = loaderState.isBlockingClick

        fragment.host?.loadingOverlay?.isVisible = loading && backEnable
        fragment.host?.toolbarBinding?.isEnabled = backEnable

        if (loading) {
            // The plain loading layout is hidden so that only the progress loader shows.
            fragment.host?.loadingBinding?.root?.visibility = View.GONE
            fragment.host?.progressBinding?.also { binding ->
                binding.showLoading(
                    activity = fragment.requireActivity(),
                    adManager = fragment.adsProvisionValidator.getAdManager(),
                    scope = fragment.getLifecycleScope(),
                    isProgressAutoClose = !fragment.remoteConfig.isNewProcessingDesignEnabled(),
                    onAdCompletion = AdCompletionAction(fragment)
                )
            }
        } else {
            fragment.host?.loadingBinding?.cardView?.visibility = View.GONE
            fragment.host?.loadingBinding?.loadingView?.cancelAnimation()
            // This overrides the flag set above, so the toolbar always ends up disabled when
            // loading stops.
            fragment.host?.toolbarBinding?.isEnabled = false
            fragment.host?.loadingOverlay?.visibility = View.GONE
        }

    }

}
