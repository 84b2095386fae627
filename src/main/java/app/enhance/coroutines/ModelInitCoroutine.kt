/*
 * Launches a coroutine on the IO dispatcher in the receiver scope that reads the editing session's
 * state and passes it to processEditingResult.
 */
package app.enhance.coroutines

import ai.prinolix.photoeditor.editor.ui.EnhanceEditorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.modelInitCoroutine(model: EnhanceEditorViewModel) {
    launch(Dispatchers.IO) {
        model.editingSession.state.also { model.processEditingResult(it) }
    }
}
