package editor.image

import android.graphics.Bitmap

/**
 * What an image processor reports to its screen: the base texture, layers to add or drop, a
 * render request, and the loading state.
 */
interface ImageEditActions {
    fun showLoading()
    suspend fun mapResult(value: Any?)
    suspend fun processInBackground()
    suspend fun applyBitmap(bitmap: Bitmap)
    suspend fun updateState(value: Boolean)
}
