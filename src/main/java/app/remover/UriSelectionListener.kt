/*
 * Forwards a chosen image Uri to the view model's onImageSelected handler, with no checks on the
 * Uri.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import android.net.Uri

public class UriSelectionListener(
    private val fragment: RemoverFragment
) : (Uri) -> Unit {

    override fun invoke(value: Uri) {
        fragment.viewModel.onImageSelected(uri = value)
    }
}
