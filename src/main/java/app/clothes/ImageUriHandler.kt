/*
 * Builds a callback that forwards each picked image Uri to the shared view model.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import android.net.Uri

fun ClothesFragment.ImageUriHandler(): ((Uri) -> Unit) = {
    sharedViewModel.postUri(it)
}
