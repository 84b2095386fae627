/*
 * Passes the boolean to the editor view model's saveImageToGallery and runs it on the IO
 * dispatcher.
 */
package app.editor.fragment

import ai.prinolix.photoeditor.feature.editor.EditorFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BooleanStateObserver(private val fragment: EditorFragment) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        val model = fragment.editorViewModel

        // Only start when no loader is currently shown
        if (model.loadingState.value?.content?.isVisible != true) {
            // The job runs in viewModelScope, so it is tied to the view model rather than to the
            // fragment's view.
            model.viewModelScope.launch(Dispatchers.IO) {
                model.saveImageToGallery(booleanValue)
            }
        }
    }
}
