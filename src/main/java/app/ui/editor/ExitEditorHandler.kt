/*
 * Leaves the editor by launching goHome on the parent view model's scope and then finishing the
 * activity.
 */
package app.ui.editor

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ExitEditorHandler(val activity: EditorActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val viewModel = activity.parentViewModel
        // The coroutine is only started here; finish does not wait for it.
        viewModel.viewModelScope.launch { viewModel.goHome() }
        activity.finish()
    }
}
