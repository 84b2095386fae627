/*
 * Passes non-null URIs to the shared view model's postUri; a null is dropped.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import android.net.Uri

class FitUriReceiver(private val fragment: FitFragment) : (Uri?) -> Unit {
    override operator fun invoke(it: Uri?) {
        it?.let(fragment.sharedViewModelLazy.value::postUri)
    }
}
