/*
 * Starts a save only when the view model holds a bitmap: it shows progress, marks the sticker view
 * as saving and redraws it, then runs SaveImageAction on the IO dispatcher in the fragment's
 * lifecycle scope.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveImageClickAction(
    private val fragment: TextFragment,
) : () -> Unit {

    override fun invoke() {
        val bitmap = fragment.textViewModel.bitmap.value?.content ?: return

        // Start saving image progress.
        fragment.showProgress(true, true)

        fragment.binding?.stickerView?.run {
            isSaving = true
            invalidate()
        }

        fragment.lifecycleScope.launch(Dispatchers.IO) {
            SaveImageAction(bitmap, fragment).run()
        }
    }
}
