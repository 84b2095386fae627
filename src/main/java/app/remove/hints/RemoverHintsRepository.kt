/*
 * Decides whether the object remover hint should show, returning its caption resource only until
 * the hint is recorded as handled in the data store.
 */
package app.remove.hints

import ai.prinolix.photoeditor.framework.hints.AppEditorHintPreferences
import ai.prinolix.photoeditor.framework.hints.HandledNode
import ai.prinolix.photoeditor.framework.hints.ObjectRemovePreferences
import androidx.datastore.core.DataStore
import com.velvenia.pictroEdit.R
import kotlinx.coroutines.flow.first

/**
 * Repository for remover auto hints.
 *
 * @property dataStore
 */
class RemoverHintsRepository(private val dataStore: DataStore<AppEditorHintPreferences>) {

    suspend fun loadSelectedHint(): Int? {
        // first() takes one snapshot of the stored preferences and suspends until the store has
        // produced it.
        val hintPreferences = dataStore.data.first()
        val selectedHint = getSelectedHint(hintPreferences)
        return selectedHint
    }

    /**
     * Determine selected hint.
     *
     * @param hintPreferences [AppEditorHintPreferences].
     * @return caption string res id if hint is not handled.
     */
    suspend fun getSelectedHint(hintPreferences: AppEditorHintPreferences) = when {
        // Once handled is true the caller gets null and no hint is shown.
        hintPreferences.objectRemover.selected.handled -> null
        else -> {
            // The handled flag is written before the caption id is returned, so the next call sees
            // it set and returns null.
            dataStore.updateData { current ->
                val objectRemover = ObjectRemovePreferences(HandledNode(true))
                current.copy(objectRemover = objectRemover)
            }
            R.string.hint_object_remover_select
        }
    }
}
