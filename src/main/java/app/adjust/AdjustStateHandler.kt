package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.animation.LoaderState
import loading.showDummyLoading

class AdjustStateHandler(private val fragment: AdjustFragment) : (LoaderState) -> Unit {
    override fun invoke(state: LoaderState) {
        (fragment.binding?.featureTaskBarBinding)?.setEnabled(state.isBlockingClick)
        // Visible shows the gallery container and the dummy loader. Hidden hides the card and the
        // container and disables the task bar.
        if (state.isVisible) {
            fragment.binding?.galleryContainer?.isVisible = true
            fragment.binding?.cardProgressBinding?.showDummyLoading(
                activity = fragment.requireActivity(),
                adManager = fragment.adsProvisionValidator.adManager(),
                isEnableLoadingAds = fragment.remoteConfig.isLoadingAdsOnNonAiFeature(),
                coroutineScope = fragment.lifecycleScope,
                showProcessingMsg = !fragment.remoteConfig.isNewProcessingDesignEnabled(),
                AdjustStateCallback(fragment)
            )
        } else {
            fragment.binding?.cardProgressHolder?.run {
                cardView?.isVisible = false
                loadingView?.c()
            }
            // This overrides the isBlockingClick value set above, so the task bar is always
            // disabled while hidden.
            fragment.binding?.featureTaskBarBinding?.setEnabled(false)
            fragment.binding?.galleryContainer?.isVisible = false
        }
    }
}
