/*
 * Reacts to any returned activity result, whatever its code or data, by asking the permission
 * handler to request storage permission again.
 */
package app.ui.home

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class HomeActivityResultCallback(
    private val permissionHandler: PermissionHandler
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        permissionHandler.requestStoragePermission()
    }
}
