/*
 * Applies an editing result's bitmap on the Default dispatcher, then publishes that bitmap as a
 * one-shot Event.
 */
package app.editor.fragment

import ai.prinolix.photoeditor.feature.editor.EditorViewModel
import app.editing.session.EditingResult
import app.framework.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditorViewModel.handleImageResultCoroutine(result: EditingResult) {
    // Only a Bitmap2 result is accepted; any other subtype makes this cast throw.
    val bitmap = (result as EditingResult.Bitmap2).bitmap
    withContext(Dispatchers.Default) {
        applyBitmap(bitmap)
    }

    // This is set only after applyBitmap returns.
    imageResultLiveData.value = Event(bitmap)

}
