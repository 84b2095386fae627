package app.setup

import android.content.Context
import storage.DataStoreFiles

class EditorHintStoreFactory(val context: Context) : () -> Any {
    override fun invoke(): Any {
        // The file name fixes where the stored hints live, so renaming it loses access to earlier
        // data.
        return DataStoreFiles.dataStoreFile(context, "editor_hint_prefs.pb")
    }
}
