/*
 * Moves the editor fragment to the share destination and passes the saved image Uri as its
 * argument.
 */
package app.editor.fragment

import ai.prinolix.photoeditor.feature.editor.EditorFragment
import android.net.Uri
import app.framework.utils.navigateFragment
import app.navigation.args.EditorNavDestinations

class EditorSaveImageCoroutine(
    val fragment: EditorFragment,
    val uri: Uri
) {
    suspend fun run() {
        val exitToPremium = EditorNavDestinations.EditorToShare(uri)

        fragment.navigateFragment(exitToPremium)
    }
}
