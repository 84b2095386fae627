/*
 * Hands out one-shot hint string resources for the sky editor, chosen by name. getHintResource
 * reads the stored preferences once and dispatches on the name, and unknown names give null. Each
 * hint getter returns its resource only while its node is unhandled, and first saves the handled
 * flag through DataStore so later calls return null.
 */
package app.sky

import ai.prinolix.photoeditor.framework.hints.AppEditorHintPreferences
import ai.prinolix.photoeditor.framework.hints.HandledNode
import androidx.datastore.core.DataStore
import com.velvenia.pictroEdit.R
import kotlinx.coroutines.flow.first
import javax.inject.Inject

internal class SkyHintsRepository @Inject constructor(
    private val store: DataStore<AppEditorHintPreferences>
){

    // Returns the hint only once; showing it marks it as handled
    suspend fun getAdjustmentHint(preferences: AppEditorHintPreferences): Int? {
        val adjust = if (preferences.sky.adjustment.handled) null else run {
            // The transform takes the stored value and writes it back with one flag
            // changed.
            store.updateData { current ->
                current.copy(sky = current.sky.copy(adjustment = HandledNode(true)))
            }
            R.string.hint_sky_adjustment
        }
        return adjust
    }

    suspend fun getHintResource(name: String): Int? {
        // The handled checks use this snapshot, taken before any update made in this call.
        val preferences = store.data.first()
        return when (name) {
            "fix" -> getAdjustmentHint(preferences)
            "sky" -> getSkyHint(preferences)
            else -> null
        }
    }

    suspend fun getSkyHint(preferences: AppEditorHintPreferences): Int? {
        val adjust = if (preferences.sky.sky.handled) null else run {
            // Only the sky node is replaced, so the adjustment flag keeps its stored value.
            store.updateData { current ->
                current.copy(sky = current.sky.copy(sky = HandledNode(true)))
            }
            R.string.hint_sky_sky
        }
        return adjust
    }
}
