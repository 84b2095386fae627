/*
 * Posts the repository's selected hint as a one-shot event; nothing is posted when none is loaded.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverViewModel
import app.framework.utils.Event

internal suspend fun RemoverViewModel.showHintIfNotShownBefore(hintId: Int ) {
    hintsRepository.loadSelectedHint()?.let { selectedId ->
        hint.value = Event(selectedId)
    }
}
