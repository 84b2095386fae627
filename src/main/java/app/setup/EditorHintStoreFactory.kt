/*
 * Supplies the DataStore file for editor hint preferences, named within the app's datastore
 * directory.
 */
package app.setup

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

class EditorHintStoreFactory(val context: Context) : () -> File {
    override fun invoke(): File {
        return context.dataStoreFile("editor_hint_prefs.pb")
    }
}
