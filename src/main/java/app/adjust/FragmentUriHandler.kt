/*
 * Function object that passes each received Uri to the view model's setImageUri.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import android.net.Uri

class FragmentUriHandler(private val fragment: AdjustFragment) :
    (Uri) -> Unit {
    override fun invoke(it: Uri) {
        fragment.viewModel.setImageUri(it)
    }
}
