/*
 * Hands a tool selection to the crop view model's debouncer, which launches onToolSelected in the
 * view model's scope.
 */
package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment
import androidx.lifecycle.viewModelScope

class CropModelLauncher(
    private val fragment: UCropFragment
) : (EditTool) -> Unit {

    override fun invoke(selectedFeatureTool: EditTool) {

        val viewModel = fragment.cropViewModel
        val scope = viewModel.viewModelScope
        val action: suspend () -> Unit = { viewModel.onToolSelected() }

        // The selected tool itself is never used. Only the lambda is passed, cast to the
        // debouncer's function type.
        @Suppress("UNCHECKED_CAST")
        viewModel.selectionDebouncer.launchDebounced(action as (Any?) -> Any?, scope)
    }
}
