/*
 * Posts a selected Uri to the shared view model and drops a null one.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import android.net.Uri

class UriSelectedHandler(
    private val fragment: SkyFragment
) : (Uri?) -> Unit {

    override fun invoke(it: Uri?) {
        it?.let { fragment.sharedViewModel.postUri(it) }
    }
}
