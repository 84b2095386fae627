/*
 * Saves the edited image by capturing the fragment's view on the main thread, overlaying that
 * capture on the source bitmap and passing the result to UpdateImageBitmapCoroutine on the IO
 * dispatcher. If the overlay yields null, the progress indicator is hidden on the main thread and
 * the save stops.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import android.graphics.Bitmap
import android.util.Log
import app.framework.utils.BitmapLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveImageAction(
    private val bitmap: Bitmap,
    private val fragment: TextFragment,
) {

    suspend fun run() {
        // Produce the fragment's bitmap on the main thread.
        @Suppress("UNCHECKED_CAST")
        val capture = withContext(Dispatchers.Main, CaptureViewCoroutine(fragment, null) as suspend CoroutineScope.() -> Bitmap?)

        // Combine two bitmap.
        val combined = BitmapLoader.overlayBitmaps(bitmap, capture)
        if (combined == null) {
            withContext(Dispatchers.Main) {
                fragment.showProgress(false, false)
                Log.d("TextFragment", "saveImage: bitmap null")
            }
            return
        }

        val model = fragment.textViewModel
        withContext(Dispatchers.IO) {
            UpdateImageBitmapCoroutine(model, combined)()
        }
    }
}
