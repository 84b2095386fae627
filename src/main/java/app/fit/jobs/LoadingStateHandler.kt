/*
 * Applies a LoaderState to the loading card, the dummy loading, the frame container and the
 * toolbar. Inference and on-tick states hide the loading card and hand off to the dummy loading.
 * That dummy loading later runs ClearFitStateAction or ResetFitUi, which hide views and call
 * viewModel.hide(). Any other state shows or hides the loading card and its animation directly.
 * Afterwards, isBlockingClick alone decides the frame container's visibility and whether the
 * toolbar is enabled.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import app.databinding4.dummyLoading
import app.databinding4.fragmentContainer
import app.databinding4.frameContainer
import app.databinding4.loadingCard
import app.databinding4.sliderToolbar
import android.view.View
import app.animation.LoaderState
import ads.helper.showDummyAdOrRun
import ads.helper.showDummyLoading
import androidx.lifecycle.lifecycleScope

/** Called on loading state change. */
internal class LoadingStateHandler(private val fragment: FitFragment) : (LoaderState) -> Unit {

    override fun invoke(it: LoaderState) {
        fragment.binding?.run {
            with(loadingCard) {

                /** Handle loading state change for ui. */
                if (it.isVisible && it.forInference) {
                    // The dummy loading takes over here and runs ClearFitStateAction when it
                    // completes. Remote config decides whether an ad is shown and which layout is
                    // used.
                    root.visibility = View.GONE
                    loadingView.cancelAnimation()
                    fragment.binding?.dummyLoading?.showDummyLoading(activity = fragment.requireActivity(),
                        nativeAdHolder = fragment.adsProvisionValidator.adManager,
                        showDummyAd = fragment.remoteConfig.isLoadingAdsOnNonAiFeature,
                        lifecycleScope = fragment.lifecycleScope,
                        useOldLayout = !fragment.remoteConfig.isNewProcessingDesignEnabled,
                        onComplete = { ClearFitStateAction(fragment).invoke() })
                } else if (it.isVisible && it.forOnTick) {
                    root.visibility = View.GONE
                    loadingView.cancelAnimation()
                    // Here completion runs ResetFitUi, which also hides the loading card and
                    // disables the toolbar.
                    fragment.binding?.dummyLoading?.showDummyAdOrRun(activity = fragment.requireActivity(),
                        nativeAdsHelper = fragment.adsProvisionValidator.adManager,
                        lifecycleScope = fragment.lifecycleScope,
                        action = {
                            ResetFitUi(fragment).invoke()
                        })
                } else {
                    if (it.isVisible) {
                        // A plain visible state hides any dummy loading first, so only the loading
                        // card animation is on screen.
                        dummyLoading?.root?.visibility = View.GONE
                        root.visibility = View.VISIBLE
                        loadingView.playAnimation()
                    } else {
                        root.visibility = View.GONE
                        loadingView.cancelAnimation()
                    }
                }

                /** Handle loading state change for edit features access. */
                fragment.binding?.frameContainer?.visibility = if (it.isBlockingClick) {
                    // The frame container is shown and the toolbar enabled only while clicks are
                    // blocked; otherwise both are turned off.
                    fragment.binding?.toolbar?.isEnabled = true
                    View.VISIBLE
                } else {
                    fragment.binding?.toolbar?.isEnabled = false
                    View.GONE
                }
            }
        }
    }
}
