/*
 * Reads the editing session's state once and applies it on the main thread. A bitmap result is
 * passed to the view model as the session image. An idle session takes the empty-session path. Any
 * other state is ignored.
 */
package app.crop

import ai.prinolix.photoeditor.ucrop.CropViewModel
import app.editing.session.EditingResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun collectCropState(
    viewModel: CropViewModel
) {

    val collectCropState: suspend () -> Unit = {
        when (val editingResult = viewModel.editingSession.state) {
            is EditingResult.Bitmap2 -> withContext(Dispatchers.Main) {
                handleImageResult(viewModel, editingResult)
            }
            is EditingResult.Idle -> withContext(Dispatchers.Main) {
                handleImageForceBack(viewModel)
            }
            else -> Unit
        }

        viewModel.finishInitialization()
    }

    collectCropState()
}

private fun handleImageResult(viewModel: CropViewModel, result: EditingResult.Bitmap2) =
    viewModel.onSessionImage(result.bitmap)

private fun handleImageForceBack(viewModel: CropViewModel) = viewModel.onSessionEmpty()
