/*
 * Applies each observed LoaderState to the filter screen. The bottom bar's enabled flag follows
 * isBlockingClick. isVisible then either shows the frame container with a loading placeholder, or
 * hides every loading element. All view access goes through the nullable binding, so a state that
 * arrives after the view is destroyed changes nothing.
 */
package app.filter

import ads.helper.hideDummyLoading
import ads.helper.showDummyLoading
import ai.prinolix.photoeditor.filter.FilterFragment
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.animation.LoaderState

class FilterStateObserver(private val fragment: FilterFragment) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        val state = arg as LoaderState

        fragment.binding?.filterBottomBar?.isEnabled = state.isBlockingClick

        when (state.isVisible) {
            true -> {
                fragment.binding?.frameContainer?.visibility = View.VISIBLE
                fragment.binding?.bottomBar?.let {
                    // When the placeholder completes, it hides all of the fragment's views.
                    // requireActivity throws if the fragment is not attached when a visible state
                    // arrives.
                    it.showDummyLoading(
                        activity = fragment.requireActivity(),
                        nativeAdHolder = fragment.adsProvisionValidator.validate(),
                        showDummyAd = fragment.remoteConfig.isLoadingAdsOnNonAiFeature,
                        lifecycleScope = fragment.lifecycleScope,
                        useOldLayout = !fragment.remoteConfig.isNewProcessingDesignEnabled,
                        onComplete = { fragment.hideAllViews() }
                    )
                }
            }
            false -> {
                fragment.binding?.frameContainer?.visibility = View.GONE
                fragment.binding?.bottomBar?.hideDummyLoading()
                fragment.binding?.progressCard?.cardView?.visibility = View.GONE
                fragment.binding?.progressCard?.loadingView?.cancelAnimation()
                // Hiding always leaves the bottom bar disabled, overriding the isBlockingClick
                // value applied above.
                fragment.binding?.filterBottomBar?.isEnabled = false
            }
        }
    }
}
