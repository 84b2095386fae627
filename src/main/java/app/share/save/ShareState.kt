/*
 * Result of a save: Loading, Success carrying the saved content Uri, or Failure.
 */
package app.share.save

import android.net.Uri

sealed class ShareState {
    object Loading : ShareState()
    class Success(val contentUri: Uri) : ShareState()
    class Failure : ShareState()
}
