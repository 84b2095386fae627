/*
 * Passes each Uri straight to the shared view model with postUri and adds no checks of its own.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import android.net.Uri

class SelectedUriHandler(
    private val fragment: FenroVelFragment
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        fragment.sharedViewModel.postUri(uri)
    }
}
