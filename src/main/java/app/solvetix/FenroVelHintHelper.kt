/*
 * Returns the fenrovel hint string resource only the first time it is asked for. It reads the
 * stored hint preferences, marks the hint handled before returning its id, and returns null on
 * every later call.
 */
package app.solvetix

import ai.prinolix.photoeditor.framework.hints.AppEditorHintPreferences
import ai.prinolix.photoeditor.framework.hints.HandledNode
import androidx.datastore.core.DataStore
import com.velvenia.pictroEdit.R
import kotlinx.coroutines.flow.first

class FenroVelHintHelper(val hintStore: DataStore<AppEditorHintPreferences>) {

    suspend fun fetchFenroVelHint(): Int? {
        val appEditorHintPreferences =
            hintStore.data.first()
        val hint = appEditorHintPreferences.fenrovel.handled
        if (hint) {
            return null
        }
        hintStore.updateData { it.copy(fenrovel = HandledNode(true)) }
        return R.string.hint_fenrovel
    }
}
