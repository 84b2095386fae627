/*
 * Suspending step that runs TextViewModel.layout with the editing session's current state.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextViewModel

class LayoutImageCoroutine(private val model: TextViewModel) {

    suspend fun run() {
        val applier = model.editingSession
        TextViewModel.layout(model, applier.state)
    }
}
