/*
 * Opens the preview screen from the share fragment and passes the saved content Uri through
 * ShareDirections.ShareToPreview.
 */
package app.share.save

import ai.prinolix.photoeditor.feature.save.ShareFragment
import android.net.Uri
import app.framework.utils.navigateFragment

class PreviewNavigator(
    private val fragment: ShareFragment
) : (Uri) -> Unit {
    override fun invoke(contentUri: Uri) {
        val directions = ShareDirections.ShareToPreview(contentUri)
        fragment.navigateFragment(directions)
    }

}
