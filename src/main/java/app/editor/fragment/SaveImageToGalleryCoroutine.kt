/*
 * Saves the edited image and reports Saving, then Saved or Error, through the view model's save
 * event.
 */
package app.editor.fragment

import ai.prinolix.photoeditor.feature.editor.EditorViewModel
import app.framework.utils.Event

class SaveImageToGalleryCoroutine(
    val viewModel: EditorViewModel,
    val notifyGallery: Boolean
) {
    suspend fun run() {
        viewModel.saveEvent.value = Event(EditorEvent.Saving)
        try {
            // A null Uri makes the !! throw, and the catch turns that into the Error event.
            val uri = viewModel.editingSession.saveImageWithIntensity(1)!!
            viewModel.saveEvent.value = Event(EditorEvent.Saved(uri))
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.saveEvent.value = Event(EditorEvent.Error())
        }
    }
}
