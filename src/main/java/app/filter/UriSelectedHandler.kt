/*
 * Passes a picked image Uri unchanged to the shared view model's postUri, without any checks.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment

import android.net.Uri

internal class UriSelectedHandler(
    private val fragment: FilterFragment,
) : Function1<Uri, Unit> {

    override fun invoke(input: Uri) {
        // Post the selected image uri.
        fragment.sharedViewModel.postUri(input)
    }
}
