/*
 * Launches a Default-dispatcher job that passes the editing session's current state to
 * handleImageResult, then requests the "editor" feature list.
 */
package app.editor.fragment

import ai.prinolix.photoeditor.feature.editor.EditorViewModel
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun EditorViewModel.initUiCoroutine(scope: CoroutineScope) {
    scope.launch(Dispatchers.Default) {
        Log.d("EditorViewModel", "initUi: $editingSession")

        val editingResult = editingSession.state

        handleImageResult(editingResult)
    }

    // This call does not wait for the launched job, so both can run at the same time.
    repository.getFeatureList("editor")

}
