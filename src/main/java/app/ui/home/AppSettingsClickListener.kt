/*
 * Sends the user to this app's system details settings page when a dialog button is clicked,
 * launching through the handler's settings launcher so the result returns to its registered
 * callback.
 */
package app.ui.home

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class AppSettingsClickListener(
    private val permissionHandler: PermissionHandler
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val navigation = Intent()
        navigation.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri: Uri = Uri.fromParts("package", permissionHandler.context.packageName, null)
        navigation.data = uri
        permissionHandler.settingsLauncher.launch(navigation)
    }
}
