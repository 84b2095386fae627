/*
 * Opens the share screen for a content URI by navigating from the editor with that URI as the
 * argument.
 */
package app.ui.editor

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import android.net.Uri
import app.navigation.args.EditorNavDestinations

class ContentUriHandler(val activity: EditorActivity) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // With no navigation controller yet, the call is silently dropped.
        val navController = activity.navController ?: return
        val direction = EditorNavDestinations.editorToShare(uri)
        navController.navigate(direction)
    }
}
