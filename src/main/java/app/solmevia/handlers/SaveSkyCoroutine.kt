/*
 * Saves the edited sky image in nested steps, each built with the fragment it acts on. On the IO
 * dispatcher it shows a click-blocking loader, starts a lifecycle-bound job that pulls the edited
 * bitmap from the GL renderer, and requests a frame on the main thread. With a bitmap, the session
 * is updated on IO, a save event is logged, and editing finishes at once for subscribers or after
 * the purchase state emits.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import app.animation.LoaderState
import app.framework.utils.Event
import image.geometry.Dimensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveSkyCoroutine(
    private val fragment: SkyFragment
) {

    suspend fun run() = withContext(Dispatchers.IO) {
        SaveAfterRenderCoroutine(fragment).run()
    }

    class SaveAfterRenderCoroutine(
        private val fragment: SkyFragment
    ) {

        suspend fun run() {
            // Without a capability the save stops here before the loader appears; otherwise it is
            // passed on as the Dimensions for getEditingResult.
            val source = fragment.viewModel.capability ?: return
            fragment.viewModel.updateLoaderState(
                LoaderState(
                    isVisible = true,
                    isBlockingClick = true,
                    forOnTick = !fragment.purchasePreferences.isSubscribed()
                )
            )
            // This job is launched and not awaited, so run goes on to the render request without
            // waiting for the bitmap.
            fragment.lifecycleScope.launchWhenCreated {
                RenderAndSaveCoroutine(fragment, source).run()
            }
            withContext(Dispatchers.Main) {
                RequestRenderCoroutine(fragment).run()
            }
        }

        class RequestRenderCoroutine(
            private val fragment: SkyFragment
        ) {

            suspend fun run() {
                fragment.bindings?.glView?.requestRender()
            }
        }

        class RenderAndSaveCoroutine(
            private val fragment: SkyFragment,
            private val source: Dimensions
        ) {

            suspend fun run() {
                val bitmap = fragment.bindings?.glView
                    ?.renderer
                    ?.getEditingResult(source)
                if (bitmap == null) {
                    // Nothing was rendered: hide the loader and stop
                    fragment.viewModel.updateLoaderState(LoaderState())
                    return
                }
                withContext(Dispatchers.IO) {
                    UpdateSessionAction(fragment.viewModel, bitmap).execute()
                }
                fragment.analyticsBroadcast.logEvent(AnalyticsEvent.EditingFeature("saved", "Sky"))
                withContext(Dispatchers.Main) {
                    PurchaseCheckCoroutine(fragment).run()
                }
            }

            class PurchaseCheckCoroutine(
                private val fragment: SkyFragment
            ) {

                suspend fun run() {
                    // Subscribers finish at once; everyone else waits for the purchase state to
                    // emit.
                    if (fragment.purchasePreferences.isSubscribed()) {
                        fragment.finishEditing()
                    } else {
                        // The observer is bound to the view lifecycle, so it stops receiving once
                        // the view is destroyed.
                        fragment.viewModel.purchaseState.observe(
                            fragment.viewLifecycleOwner,
                            Observer(PurchaseStateObserver(fragment))
                        )
                    }
                }

                class PurchaseStateObserver(
                    private val fragment: SkyFragment
                ) : (Event<Boolean>?) -> Unit {

                    override fun invoke(it: Event<Boolean>?) {
                        // Any event whose content is not yet handled finishes editing, whether it
                        // is true or false; a null event is ignored.
                        if (it?.getContentIfNotHandled() != null) fragment.finishEditing()
                    }
                }
            }
        }
    }
}
