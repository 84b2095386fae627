/*
 * Launches the view model's initialization with its source argument on the IO dispatcher in the
 * caller's scope, without waiting for it.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ModelInitContinuation(private val model: RemoverViewModel) {
    fun run(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            RemoverViewModel.initialize(model, model.arguments.source)
        }
    }
}
