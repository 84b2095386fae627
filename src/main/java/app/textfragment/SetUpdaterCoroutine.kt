/*
 * Launches a coroutine in the given scope that collects the view model's shared download events
 * and routes them to the asset cache and view model state. Each call first cancels the job stored
 * in downloadJob and then stores the new one, so repeated calls replace the earlier collector
 * instead of adding another. Started, progress and error events drive assetCache, while success
 * clears the downloading flag and updates the mode.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextViewModel
import ai.prinolix.photoeditor.text.ui.download.DownloadEvent
import android.util.Log
import app.framework.utils.Event
import app.textfragment.TextScreenState.Creating
import app.textfragment.TextScreenState.Editing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Restarts collecting download events from the bound asset download service
 */
class SetUpdaterCoroutine(private val scope: CoroutineScope, private val viewModel: TextViewModel) {
    operator fun invoke() {
        Log.d("TextViewModel", "setUpdater()")

        // Without this cancel, a second call would leave the old collector running, and each event
        // would be handled twice.
        viewModel.downloadJob?.cancel()
        viewModel.downloadJob = scope.launch {
            // If serviceBinder or its flow is null, the job finishes at once without collecting,
            // so this must run again once a binder exists.
            viewModel.serviceBinder?.sharedEventFlow?.collect(
                DownloadStateCollector(viewModel)
            )
        }
    }

    /**
     * Receives every emitted DownloadEvent and updates the view model.
     */
    class DownloadStateCollector(private val viewModel: TextViewModel) : FlowCollector<DownloadEvent> {
        override suspend fun emit(value: DownloadEvent) {
            // Events whose request is not downloadable are dropped before any logging or state
            // change.
            if (!value.request.isDownloadable())
                return

            when(value) {
                is DownloadEvent.Started -> {
                    Log.d("TextViewModel", "Download Started.")
                    viewModel.assetCache?.onReset()
                }
                is DownloadEvent.Progress -> {
                    Log.d("TextViewModel", "Download Progress: ${value.progress}")
                    viewModel.assetCache?.onProgress(value.progress)
                }
                is DownloadEvent.Success -> {
                    Log.d("TextViewModel", "Download Successful")
                    viewModel.downloading.value = Event(false)

                    // An Editing mode is left alone, and every other value, including null,
                    // becomes Creating.
                    if (viewModel.mode.value != Editing) {
                        viewModel.mode.value = Creating
                    }
                }
                is DownloadEvent.Error -> {
                    Log.d("TextViewModel", "Download Failed")
                    viewModel.assetCache?.onConnectionError()
                }
            }
        }
    }
}
