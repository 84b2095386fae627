/*
 * Shows a loader state on the adjust screen. The task bar's enabled flag follows isBlockingClick.
 * A visible state shows the gallery container and starts the progress card's loading, and a hidden
 * state takes it all down again.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.animation.LoaderState
import ads.helper.showDummyLoading

class AdjustStateHandler(private val fragment: AdjustFragment) : (LoaderState) -> Unit {
    override fun invoke(state: LoaderState) {
        (fragment.binding?.featureTaskBarBinding)?.setEnabled(state.isBlockingClick)
        if (state.isVisible) {
            fragment.binding?.galleryContainer?.isVisible = true
            // The native ad comes from the validator, and remote config decides the dummy ad and
            // the layout. HideOptionsAction runs when loading completes.
            fragment.binding?.cardProgressBinding?.showDummyLoading(
                activity = fragment.requireActivity(),
                nativeAdHolder = fragment.adsProvisionValidator.validate(),
                showDummyAd = fragment.remoteConfig.isLoadingAdsOnNonAiFeature,
                lifecycleScope = fragment.lifecycleScope,
                useOldLayout = !fragment.remoteConfig.isNewProcessingDesignEnabled,
                onComplete = HideOptionsAction(fragment)
            )
        } else {
            // Hides the progress card and stops its loading animation when the loader is not
            // visible.
            fragment.binding?.cardProgressHolder?.run {
                cardView?.isVisible = false
                loadingView?.cancelAnimation()
            }
            // Overrides the isBlockingClick value set at the top, so a hidden loader always leaves
            // the task bar disabled.
            fragment.binding?.featureTaskBarBinding?.setEnabled(false)
            fragment.binding?.galleryContainer?.isVisible = false
        }
    }
}
