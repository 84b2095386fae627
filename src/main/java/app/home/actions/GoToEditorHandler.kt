/*
 * Opens the editor for a go-to-editor action, passing its destination and refresh flag as extras.
 * It clears the ad-showing flag and sets skipBackgroundWork first, and finishes home only when
 * exitHome is set.
 */
package app.home.actions

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import ai.prinolix.photoeditor.home.HomeActivity
import android.content.Intent
import android.util.Log
import app.ui.home.GoToEditorAction

class GoToEditorHandler(private val activity: HomeActivity) : (GoToEditorAction) -> Unit {
    override fun invoke(goToEditor: GoToEditorAction) {
        Log.d("HomeActivityTAG", "onCreate: goToEditor: $goToEditor")
        activity.openAppAdViewModel.isAdShowing = false
        // "Base" is sent as a null extra; any other destination string is passed as is.
        val destination = goToEditor.destination.takeIf { it != "Base" }
        activity.skipBackgroundWork = true
        Intent(activity, EditorActivity::class.java).apply {
            putExtra("destination", destination)
            putExtra("refresh", goToEditor.refresh)
        }.also(activity::startActivity)

        if (goToEditor.exitHome) activity.finish()
    }
}
