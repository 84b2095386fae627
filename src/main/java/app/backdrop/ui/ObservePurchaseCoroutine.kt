/*
 * Saves the backdrop edit. It first shows either the premium state or the loading state, depending
 * on the subscription. If a pending job size exists, it launches the save in the fragment's
 * lifecycle scope and requests a GL render on the main thread. The save puts the rendered bitmap
 * into the editing session, sends analytics, and then finishes according to the subscription
 * state.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent.BackdropSelection
import app.analytics.AnalyticsEvent.EditingFeature
import app.backdrop.data.BackdropMetadata
import app.framework.utils.onSubscribed
import image.geometry.Dimensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ObservePurchaseCoroutine(
    private val fragment: BackdropFragment,
): ScopedCoroutine<Unit>() {

    override suspend fun invokeSuspend() {
        if (fragment.purchasePreferences.isSubscribed()) {
            fragment.setPremiumVisible(true)
        } else {
            fragment.setLoading(true)
        }

        withContext(Dispatchers.IO) {
            renderSession()
        }
    }

    private suspend fun renderSession() {
        // With no pending job there is nothing to save, so neither the save nor the render request
        // happens.
        val size = fragment.viewModel.pendingJob ?: return

        // The save is launched rather than awaited, so the render request below does not wait for
        // it to finish.
        fragment.lifecycleScope.launch {
            saveBackdrop(size)
        }

        withContext(Dispatchers.Main) {
            fragment.host?.glView?.requestRender()
        }
    }

    private suspend fun saveBackdrop(size: Dimensions) {
        val bitmap = fragment.host?.glView?.renderer?.getEditingResult(size)
        // If the renderer or its result is missing, the loading state is cleared and the method
        // stops before any analytics are sent.
        if (bitmap == null) {
            fragment.setLoading(false)
            return
        }

        withContext(Dispatchers.IO) {
            fragment.viewModel.editingSession.updateImage(bitmap)
        }

        val currentState = fragment.viewModel.state.value

        // The backdrop selection takes priority, and the custom photo selection is used only when
        // there is no backdrop state.
        val selection = currentState?.backdrop?.let {
            val element = it.featureItem?.effectElement
            val metadata = element?.metadata as BackdropMetadata?
            BackdropSelection(element?.parentTag, element?.tag, metadata?.asset)

        } ?: currentState?.custom?.let {
            BackdropSelection(
                it.featureItem?.effectElement?.parentTag,
                customPhotoName = it.featureItem?.effectElement?.tag
            )
        }

        selection?.let {
            fragment.analyticsBroadcast.track(it)
        }

        fragment.analyticsBroadcast.track(EditingFeature("saved", "Backdrop"))

        withContext(Dispatchers.Main) {
            if (fragment.purchasePreferences.isSubscribed()) {
                fragment.onSubscribed()

            } else {
                // Each session event is consumed once through getContentIfNotHandled, so a
                // re-delivered event does not reopen the option panel.
                fragment.viewModel.observeSessionState()
                    .observe(fragment.viewLifecycleOwner, FunctionObserverWrapper {
                        it?.getContentIfNotHandled()
                            ?.also { fragment.showOptionPanel() }
                    })
            }
        }
    }

}
