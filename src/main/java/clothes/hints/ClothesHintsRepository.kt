/*
 * Gives out clothes-editor hint string resources, using a DataStore of AppEditorHintPreferences to
 * record which hints were shown. getHintResource reads one stored snapshot and routes the "fix"
 * key to the adjustment hint and "texture" to the texture hint. Each helper marks its node handled
 * before returning the resource id. A hint already handled, or an unknown key, yields null.
 */
package clothes.hints

import ai.prinolix.photoeditor.framework.hints.AppEditorHintPreferences
import ai.prinolix.photoeditor.framework.hints.HandledNode
import androidx.datastore.core.DataStore
import com.velvenia.pictroEdit.R
import kotlinx.coroutines.flow.first

class ClothesHintsRepository(private val store: DataStore<AppEditorHintPreferences>) {

    suspend fun getAdjustmentHint(preferences: AppEditorHintPreferences): Int? {
        return if (preferences.clothes.adjustment.handled.not()) {
            // updateData replaces only the adjustment node and copies the other clothes fields
            // from the stored value, not from the passed snapshot.
            store.updateData { current ->
                current.copy(clothes = current.clothes.copy(
                    adjustment = HandledNode(true)
                ))
            }
            R.string.hint_clothes_adjustment
        } else {
            null
        }
    }

    suspend fun getHintResource(hint: String): Int? {
        // first() takes a single snapshot, and the helpers decide whether to show a hint from it.
        val preferences = store.data.first()
        return when(hint) {
            "fix" -> getAdjustmentHint(preferences)
            "texture" -> getPrintsHint(preferences)
            else -> null
        }
    }

    suspend fun getPrintsHint(preferences: AppEditorHintPreferences): Int? {
        return if (preferences.clothes.texture.handled.not()) {
            // Persisting the texture flag here makes later lookups of "texture" return null.
            store.updateData { current ->
                current.copy(clothes = current.clothes.copy(
                    texture = HandledNode(true)
                ))
            }
            R.string.hint_clothes_texture
        } else {
            null
        }
    }
}
