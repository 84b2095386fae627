/*
 * Handles one feature request by the kind of its metadata. No metadata applies a neutral filter
 * and resets the bottom bar and taskbar state, asset metadata applies that filter result, default
 * metadata sends a close event, and any other metadata is ignored.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterViewModel
import androidx.lifecycle.viewModelScope
import app.feature.FeatureRequest
import app.feature.FilterMetadata
import app.framework.utils.Event
import editor.drawerase.DrawEraseState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import taskbar.TaskbarState

internal class UiRequestHandler(
    private val viewModel: FilterViewModel,
    private val request: FeatureRequest,
) : BaseCoroutine() {
    override suspend fun run() {
        val metadata = request.metadata
        val viewModel = viewModel

        when (metadata) {
            is FilterMetadata.NoMetadata -> {
                // Both filter branches launch on Dispatchers.Default in the view model scope, so
                // run returns without waiting for the filter work to finish.
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                    viewModel.applyNeutralFilter()
                    viewModel.bottomBarData.value = DrawEraseState()
                    viewModel.taskbarState.value = TaskbarState()
                }
            }
            is FilterMetadata.AssetMetadata -> {
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                    viewModel.applyFilterResult(metadata)
                }
            }
            FilterMetadata.DefaultMetadata -> viewModel.closeEvent.value = Event(Unit)
            else -> {}
        }
    }
}
