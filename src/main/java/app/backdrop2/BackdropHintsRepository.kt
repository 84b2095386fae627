package app.backdrop2

import ai.prinolix.photoeditor.framework.hints.AppEditorHintPreferences
import ai.prinolix.photoeditor.framework.hints.HandledNode
import androidx.datastore.core.DataStore
import com.velvenia.pictroEdit.R
import kotlinx.coroutines.flow.first

class BackdropHintsRepository(
    private val dataStore: DataStore<AppEditorHintPreferences>
) {
    suspend fun getHintResource(type: String): Int? {
        // first() takes the current preferences and stops collecting, so later updates are not
        // awaited.
        val preferences = dataStore.data.first()
        // Unknown types return null and write nothing.
        return when(type) {
            "fix" -> getAdjustmentHint(preferences)
            "backdrop" -> getBackdropHint(preferences)
            else -> null
        }
    }

    /**
     * Returns the hint string only while the node is unhandled; the write marks it handled, so
     * later calls return null.
     */
    suspend fun getAdjustmentHint(preferences: AppEditorHintPreferences): Int? {
        return if (preferences.background.adjustment.handled) {
            null
        } else {
            // Marks the hint as shown, based on the preferences current at write time.
            dataStore.updateData { current ->
                // Only the adjustment node changes; every other background field comes from the
                // current preferences.
                current.copy(background = current.background.copy(adjustment = HandledNode(handled = true)))
            }
            R.string.hint_background_adjustment
        }
    }

    suspend fun getBackdropHint(preferences: AppEditorHintPreferences): Int? {
        return if (preferences.background.backdrop.handled) {
            null
        } else {
            // Marks the hint as shown, based on the preferences current at write time.
            dataStore.updateData { current ->
                // Only the backdrop node changes; every other background field comes from the
                // current preferences.
                current.copy(background = current.background.copy(backdrop = HandledNode(handled = true)))
            }
            R.string.hint_background_backdrop
        }
    }
}
