package app.home.actions

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import ai.prinolix.photoeditor.home.HomeActivity
import android.content.Intent

/**
 * Opens the editor and keeps the previous session (cancel action of the discard dialog)
 */
class OpenEditorAfterDiscard(
    private val activity: HomeActivity,
) : () -> Unit {
    override fun invoke() {
        activity.openAppAdViewModel.isAdShowing = false
        // start next activity
        Intent(activity, EditorActivity::class.java).apply {
            // A null destination and no refresh mean the editor reopens the previous session
            // unchanged.
            putExtra("destination", null as String?)
            putExtra("refresh", false)
        }.also(activity::startActivity)

        // Home is always finished here.
        activity.finish()
    }
}
