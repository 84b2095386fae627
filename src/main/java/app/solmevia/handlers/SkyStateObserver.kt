package app.solmevia.handlers

import ads.helper.showAdOrRun
import ads.helper.showLoading
import ai.prinolix.solmevia.ui.SkyFragment
import android.view.View
import app.animation.LoaderState
import androidx.lifecycle.lifecycleScope

/**
 * Updates the loading card, the progress view and the toolbar overlay for a [LoaderState].
 */
class SkyStateObserver(val fragment: SkyFragment) : (LoaderState) -> Unit {

    /**
     * Branches are tested in order, so a state with both forInference and forOnTick takes the
     * inference path. The toolbar overlay update at the end runs for every state.
     */
    override fun invoke(state: LoaderState) {
        // Every view access is null-safe, so a state that arrives while bindings is null changes
        // nothing.
        val loadingCard = fragment.bindings?.loadingCard

        // For handling the effect and adjust loading view.
        if (state.isVisible && state.forInference) {
            // The loading card is hidden before the progress view is shown, so only one loading
            // indicator is on screen.
            loadingCard?.root?.visibility = View.GONE
            loadingCard?.loadingView?.cancelAnimation()

            fragment.bindings?.loadingLayout?.let {
                // The free ad is auto-replaced only when the new processing design is off.
                // ClearResultsAction is the fallback when ad loading is limited.
                it.showLoading(
                    activity = fragment.requireActivity(),
                    nativeAdHolder = fragment.sessionStore.validate(),
                    lifecycleScope = fragment.lifecycleScope,
                    useOldLayout = !fragment.remoteConfig.isNewProcessingDesignEnabled,
                    onComplete = ClearResultsAction(fragment),
                )
            }
        }

        // For handling the effect on end, and adjust loading view.
        else if (state.isVisible && state.forOnTick) {
            loadingCard?.root?.visibility = View.GONE
            loadingCard?.loadingView?.cancelAnimation()

            fragment.bindings?.loadingLayout?.let {
                // HideResultsAction is passed as the action to run through the ad flow when the
                // effect ends.
                it.showAdOrRun(
                    activity = fragment.requireActivity(),
                    nativeAdsHelper = fragment.sessionStore.validate(),
                    lifecycleScope = fragment.lifecycleScope,
                    action = HideResultsAction(fragment)
                )
            }
        }

        // When the loader is visible without inference or tick.
        else if (state.isVisible) {
            /**
             * Hide the progress view.
             */
            fragment.bindings?.loadingLayout?.root?.visibility = View.GONE

            /**
             * Show the loading card and its loading view.
             */
            loadingCard?.root?.visibility = View.VISIBLE
            loadingCard?.loadingView?.playAnimation()
        }

        // When the loader is hidden.
        else {
            /**
             * Hide the loading card and its loading view.
             */
            loadingCard?.root?.visibility = View.GONE
            loadingCard?.loadingView?.cancelAnimation()
        }

        /**
         * While clicks are blocked, show the overlay and enable the toolbar.
         */
        fragment.bindings?.overlayView?.let { overlay ->
            overlay.visibility =
                if (state.isBlockingClick) {
                    fragment.bindings?.toolbar?.isEnabled = true
                    View.VISIBLE
                } else {
                    fragment.bindings?.toolbar?.isEnabled = false
                    View.GONE
                }
        }

    }
}
