package app.sticker.internal

import ai.prinolix.photoeditor.sticker.StickerViewModel
import app.editing.session.EditingResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LayoutImageContinuation(private val model: StickerViewModel){

    suspend operator fun invoke(){
        // Only Bitmap2 and Idle results update the model, on the main thread; every other result
        // is ignored.
        when(val data = model.editingSession.editingResult){
            is EditingResult.Bitmap2 -> withContext(Dispatchers.Main){ updateWithBitmap(model,data) }
            is EditingResult.Idle -> withContext(Dispatchers.Main){ updateWithIdle(model) }
            else -> Unit
        }
    }
}
