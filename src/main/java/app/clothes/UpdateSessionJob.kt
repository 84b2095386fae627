/*
 * Replaces the image in the view model's editing session with the given bitmap when execute is
 * called.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesViewModel
import android.graphics.Bitmap

class UpdateSessionJob(
    private val viewModel: ClothesViewModel,
    private val bitmap: Bitmap
) {
    suspend fun execute() = viewModel.editingSession.updateImage(bitmap)
}
