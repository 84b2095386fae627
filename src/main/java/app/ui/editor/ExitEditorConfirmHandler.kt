/*
 * Confirms leaving the editor: asks the parent view model to go home in its own scope, then
 * finishes the activity.
 */
package app.ui.editor

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ExitEditorConfirmHandler(val activity: EditorActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val viewModel = activity.parentViewModel
        // launch returns at once, so finish runs without waiting for goHome.
        viewModel.viewModelScope.launch { viewModel.goHome() }
        activity.finish()
    }
}
