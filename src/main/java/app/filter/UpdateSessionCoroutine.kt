/*
 * Passes the given bitmap to the view model's editing session through updateImage, inside a
 * suspend call.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterViewModel
import android.graphics.Bitmap

class UpdateSessionCoroutine(
    private val model: FilterViewModel,
    private val bitmap: Bitmap
) {

    suspend fun run() = model.editingSession.updateImage(bitmap)
}
