/*
 * Hands the bitmap to the editing session's updateImage and returns its result.
 */
package app.crop

import ai.prinolix.photoeditor.ucrop.CropViewModel
import android.graphics.Bitmap

suspend fun updateImageBitmap(
    viewModel: CropViewModel,
    bitmap: Bitmap
) = viewModel.editingSession.updateImage(bitmap)
