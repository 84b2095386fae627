package app.sticker.internal

import ai.prinolix.photoeditor.sticker.StickerViewModel
import app.animation.NavigationEvent
import app.editing.session.EditingResult
import app.framework.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LayoutImageContinuation(private val model: StickerViewModel){

    suspend operator fun invoke(){
        // Only Bitmap2 and Idle results update the model, on the main thread; every other result
        // is ignored.
        when(val data = model.editingSession.state){
            is EditingResult.Bitmap2 -> withContext(Dispatchers.Main){ updateWithBitmap(model,data) }
            is EditingResult.Idle -> withContext(Dispatchers.Main){ updateWithIdle(model) }
            else -> Unit
        }
    }
}

/** The session's image goes to the screen, which shows it and fits the sticker canvas to it. */
private fun updateWithBitmap(model: StickerViewModel, data: EditingResult.Bitmap2) {
    model.previewBitmapLiveData.value = Event(data.bitmap)
}

/** No image in the session: nothing to put stickers on, so the screen closes. */
private fun updateWithIdle(model: StickerViewModel) {
    model.closeEventLiveData.value = Event(NavigationEvent.ForceNavigateBack)
}
