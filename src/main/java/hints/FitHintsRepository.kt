/*
 * Returns a hint string resource at most once per hint: the first request for the background hint
 * persists a handled flag, so later requests get null.
 */
package hints

import ai.prinolix.photoeditor.framework.hints.AppEditorHintPreferences
import ai.prinolix.photoeditor.framework.hints.HandledNode
import androidx.datastore.core.DataStore
import com.velvenia.pictroEdit.R
import kotlinx.coroutines.flow.first

class FitHintsRepository(
    private val hintSource: DataStore<AppEditorHintPreferences>,
) {

    suspend fun getHintResource(hint: String): Int? {
        // Preferences are read before the hint key is checked
        val preferences = hintSource.data.first()
        // Only "background" maps to a hint; any other key yields null.
        return when (hint) {
            "background" -> getBackgroundHint(preferences)
            else -> null
        }
    }

    suspend fun getBackgroundHint(preferences: AppEditorHintPreferences): Int? {
        if (preferences.fit.background.handled) return null
        // Persisting the flag before returning is what makes the hint appear only once.
        hintSource.updateData { it.copy(fit = it.fit.copy(background = HandledNode(true))) }
        return R.string.hint_fit_background
    }
}
