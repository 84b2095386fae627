/*
 * Sends the preprocessed image and mask to the segmentation service, then works through the reply
 * inside runAction on the view model scope. If the call failed, it raises an error event and
 * stops. Otherwise it draws the returned patch onto a mutable copy of the source bitmap and saves
 * that copy as a JPEG in the cache. It then makes that file the current, undoable image and hands
 * the new bitmap to the GL view.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverViewModel
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.Log
import androidx.lifecycle.viewModelScope
import extensions.toSize
import android.graphics.BitmapFactory
import app.framework.utils.saveJpeg
import removal.RemoverUiState
import taskbar.TaskbarState
import app.network.SegmentationException
import commands2.ClearTargetCommand
import commands2.DrawRectCommand
import commands2.SetResourceCommand
import preprocess.PreProcessModel
import app.framework.utils.Event
import java.io.File
import java.io.IOException
import java.util.UUID

internal suspend fun RemoverViewModel.processImageRemover(model:PreProcessModel,bitmap:Bitmap) {
    // The network call finishes in the suspending caller before runAction starts, and the Result
    // is only checked inside the action.
    val response = segmentationService.segment(model.inputImage, 12, model.inputMask)
    runAction ({
            // On failure nothing touches the undo stack or the file cache, and the error event
            // carries code 1.
            if (response.isFailure) {
                finishProcessing()
                _error.value = Event(SegmentationException(response.exceptionOrNull(), 1))
                updateState()
                return@runAction
            }
            val result = response.getOrThrow().byteStream().use { BitmapFactory.decodeStream(it) }
            val output = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            with(Canvas(output)) {
                // The region destinationRect of the decoded patch is scaled into scaleRect on the
                // copy, and scaleRect must be non-null here.
                drawBitmap(result, model.destinationRect, model.scaleRect!!, Paint())
                save()
                restore()
            }
            Log.d("RemoverViewModel", "processImageRemover: ${bitmap.toSize()} -> ${output?.toSize()}")
            if (output == null) {
                finishProcessing()
                // Code 3 keeps a missing output bitmap apart from the network failure, which uses
                // code 1.
                _error.value = Event(SegmentationException(null, 3))
                updateState()
                return@runAction
            }
            mutableResultState.value = Event(RemoverUiState(isLoading = false, canUndo = true))
            // The old path goes onto the undo stack before currentPath changes, so undo returns to
            // it, and a fresh edit drops the redo history.
            undoStack.push(currentPath)
            redoStack.clear()
            val path = cacheDirPath + File.separator + "objectRemover"
            try {
                if (!File(path).exists()) {
                    File(path).mkdir()
                }
            } catch (e: IOException) {
            }
            // A random UUID gives each edit its own file, so older paths held on the undo stack
            // keep pointing at their images.
            val imagePath = "$path${File.separator}${UUID.randomUUID()}.jpg"
            saveJpeg(output, imagePath)
            currentPath = imagePath
            triesLeft--
            mutableTaskbarState.setValue(TaskbarState(true, false, true, true, true, false))
            // The order matters: swap the GL resource, draw the rect, clear the target, then clear
            // the mask and finish processing.
            SetResourceCommand(renderView, imageFactory.createImage(output)).execute()
            DrawRectCommand(renderView).execute()
            ClearTargetCommand(renderView).execute()
            clearMask()
            finishProcessing()
            mutableAnimation.value = Event(Unit)
            updateState()
    }, viewModelScope)
}
