/*
 * Turns the view model's pending Dimensions into an edited bitmap and passes it to
 * BackdropSaveImageJob. run shows the loader, then renderBitmap asks the GL renderer for the
 * result, and requestRender redraws the GL view on the main thread.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import image.geometry.Dimensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ToolbarRenderJob(
    private val fragment: BackdropFragment
) {

    suspend fun run() {
        fragment.showLoading(true)
        withContext(Dispatchers.IO) {
            // If pendingJob is null, both rendering and the redraw request are skipped.
            fragment.viewModel.pendingJob?.let { featureData ->
                fragment.lifecycleScope.e { renderBitmap(featureData) }
                withContext(Dispatchers.Main) { requestRender() }
            }
        }
    }

    private suspend fun renderBitmap(featureData: Dimensions) {
        val bitmap = fragment.host?.glView?.renderer?.getEditingResult(featureData)
        if (bitmap != null) {
            val viewModel = fragment.viewModel
            // Saving runs in viewModelScope, which ties it to the view model rather than to the
            // fragment; when the result is null, the loader is hidden instead.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                BackdropSaveImageJob(viewModel, bitmap).run()
            }
        } else {
            fragment.showLoading(false)
        }
    }

    private fun requestRender() {
        fragment.host?.glView?.requestRender()
    }
}
