package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import android.view.View
import app.animation.LoaderState
import ads.helper.showDummyAdOrRun
import ads.helper.showDummyLoading
import app.imaging.getLifecycleScope

/** Called on loading state change. */
internal class LoadingStateHandler(private val fragment: FitFragment) : (LoaderState) -> Unit {

    override fun invoke(it: LoaderState) {
        fragment.binding?.run {
            with(loadingCard) {

                /** Handle loading state change for ui. */
                if (it.isVisible && it.forInference) {
                    root.visibility = View.GONE
                    loadingView.c()
                    fragment.binding?.dummyLoading?.showDummyLoading(activity = fragment.requireActivity(),
                        adManager = fragment.adsProvisionValidator.adManager,
                        isLoadingAds = fragment.remoteConfig.isLoadingAdsOnNonAiFeature(),
                        scope = fragment.getLifecycleScope(),
                        enableLoadingAd = !fragment.remoteConfig.isNewProcessingDesignEnabled(),
                        clearFitStateAction = { ClearFitStateAction(fragment).invoke() })
                } else if (it.isVisible && it.forOnTick) {
                    root.visibility = View.GONE
                    loadingView.c()
                    fragment.binding?.dummyLoading?.showDummyAdOrRun(activity = fragment.requireActivity(),
                        adManager = fragment.adsProvisionValidator.adManager,
                        scope = fragment.getLifecycleScope(),
                        doOnFbAdNotAvailable = {
                            ResetFitUi(fragment).invoke()
                        })
                } else {
                    // A plain visible state shows the card and hides the dummy loading instead.
                    if (it.isVisible) {
                        dummyLoading?.root?.visibility = View.GONE
                        root.visibility = View.VISIBLE
                        loadingView.f()
                    } else {
                        root.visibility = View.GONE
                        loadingView.c()
                    }
                }

                /** Handle loading state change for edit features access. */
                fragment.binding?.frameContainer?.visibility = if (it.isBlockingClick) {
                    fragment.binding?.toolbar?.enabled = true
                    View.VISIBLE
                } else {
                    fragment.binding?.toolbar?.enabled = false
                    View.GONE
                }
            }
        }
    }
}
