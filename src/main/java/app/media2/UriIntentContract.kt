/*
 * Extends the standard take-picture contract, so the camera intent also carries read and write
 * grants for the output URI.
 */
package app.media2

import android.content.Intent
import android.net.Uri
import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts

class UriIntentContract : ActivityResultContracts.TakePicture() {

    override fun createIntent(context: Context, input: Uri): Intent {
        return super.createIntent(context, input).apply {
            // Adding temporary permission to access the selected uri.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
    }
}
