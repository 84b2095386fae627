/*
 * Runs when the rate-us dialog closes without a rating: clears the stored dialog, marks the prompt
 * as seen, then loads the session.
 */
package app.ui.editor

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import storage.prefs.putValue

class RateUsDismissAction(val activity: EditorActivity) : () -> Unit {
    override fun invoke() {
        activity.progressDialog = null
        putValue("first_time_open", true, activity.preferenceManager.sharedPreferences)
        activity.launchSessionLoad()
    }
}
