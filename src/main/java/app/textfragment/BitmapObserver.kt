package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import android.graphics.Bitmap

class BitmapObserver(
    private val fragment: TextFragment,
) : (Bitmap) -> Unit {

    /**
     * fragment.bitmap is set even when the binding is gone.
     */
    override fun invoke(bitmap: Bitmap) {
        // Assign text bitmap to fragment.
        fragment.bitmap = bitmap

        // Update preview with bitmap.
        fragment.binding?.undoButton?.setImageBitmap(bitmap)
        fragment.binding?.redoButton?.setImageBitmap(bitmap)

        // Post the follow-up task on the image view.
        fragment.binding?.let { binding -> binding.undoButton.post(TaskRunnable(binding, 0, fragment)) }
    }
}
