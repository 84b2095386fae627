/*
 * Forwards a selected Uri to the editor's shared view model through postUri.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import android.net.Uri

internal class OnUriSelectedHandler(private val fragment: BackdropFragment) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        fragment.apply {
            editorSharedViewModel.postUri(uri)
        }
    }
}
