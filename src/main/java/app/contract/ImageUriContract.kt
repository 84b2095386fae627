/*
 * An activity contract whose intent, built by the base class for a Uri, also grants read and write
 * permission on that Uri.
 */
package app.contract

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import contracts.UriActivityContract

class ImageUriContract : UriActivityContract() {
    override fun createIntent(context: ComponentActivity, input: Uri): Intent {
        return super.buildIntent(context, input).apply {
            // The flags are combined with a bitwise or, so the intent carries both grants.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
    }
}
