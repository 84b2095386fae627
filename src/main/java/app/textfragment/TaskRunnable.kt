/*
 * Runs deferred work chosen by taskIdentifier. Only id 0 has a branch, which sizes the sticker
 * view to the bitmap's aspect ratio within the undo button's size; any other id does nothing.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import android.util.Log
import app.databinding5.StickerEditorBindingBase

class TaskRunnable(
    private val task: Any,
    private val taskIdentifier: Int,
    private val context: Any
) : Runnable {
    override fun run() {
        when (this.taskIdentifier) {
            0 -> {
                val binding = this.task as StickerEditorBindingBase
                val stickerEditorFragment = this.context as TextFragment
                val undoButton = binding.undoButton
                val stickerEditorView = binding.stickerView
                try {
                    // Fit the sticker view inside the container while keeping the bitmap's aspect ratio
                    var containerHeight = undoButton.height
                    // Before the undo button is laid out, its size is 0x0, so the sticker view is
                    // also sized 0x0.
                    var containerWidth = undoButton.width
                    val bitmapHeight = stickerEditorFragment.currentBitmap.height
                    val bitmapWidth = stickerEditorFragment.currentBitmap.width
                    val scaledHeight = containerHeight * bitmapWidth
                    val scaledWidth = containerWidth * bitmapHeight
                    // Comparing cross products avoids floating-point division. Example: for a
                    // 1000x800 container and a 400x200 bitmap, 800*400=320000 exceeds
                    // 1000*200=200000, so the height becomes 200000/400=500, giving 1000x500 at
                    // the bitmap's 2:1 ratio.
                    if (scaledHeight <= scaledWidth) {
                        // Integer division truncates, so the new side can be up to one pixel short
                        // of the exact ratio.
                        containerWidth = scaledHeight / bitmapHeight
                    } else {
                        containerHeight = scaledWidth / bitmapWidth
                    }
                    val params = stickerEditorView.layoutParams
                    params.width = containerWidth
                    params.height = containerHeight
                    stickerEditorView.layoutParams = params
                    stickerEditorView.requestLayout()
                    stickerEditorView.invalidate()
                } catch (e: java.lang.Exception) {
                    Log.d(
                        binding.javaClass.simpleName,
                        "setStickerViewParams : " + e.stackTrace
                    )
                }
            }

            // The other ids were library callbacks merged into this class; the app uses only 0.
        }
    }
}
