/*
 * Handles the outcome of a multi-permission request. It logs the outcome to analytics, continues
 * through the handler when every permission is granted, and otherwise may offer a dialog that
 * opens the app settings. A stored is_first_deny flag keeps that dialog away on the first
 * permanent denial.
 */
package app.ui.home

import app.analytics.AnalyticsEvent
import android.Manifest
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velvenia.pictroEdit.R
import storage.prefs.putValue

class PermissionResultCallback(
    private val permissionHandler: PermissionHandler,
    private val fragment: Fragment
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // all() over an empty map is true, so a result with no entries counts as granted.
        val isGranted = result.values.all { isPermissionGranted -> isPermissionGranted }

        val event = AnalyticsEvent.MediaPermission(isGranted, permissionHandler.shouldShowRationale())
        permissionHandler.analytics.logEvent(event)

        when {
            isGranted -> permissionHandler.onGranted()
            // Only WRITE_EXTERNAL_STORAGE is checked; when a rationale would still be shown,
            // neither branch runs and nothing happens.
            !fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                val prefs = permissionHandler.configStore.prefs
                // On the first such denial the flag reads true by default and is saved as false,
                // so no dialog appears; every later denial reads false and shows it.
                val isFirstDeny = prefs.getBoolean("is_first_deny", true)
                putValue("is_first_deny", false, prefs)
                // After the first permanent denial, point the user to the app settings
                if (!isFirstDeny) {
                    val context = permissionHandler.context
                    MaterialAlertDialogBuilder(context)
                        .setCancelable(true)
                        .setMessage(context.getString(R.string.no_permission_go_settings))
                        .setNegativeButton(context.getString(R.string.close), null)
                        .setPositiveButton(
                            context.getString(R.string.open_settings),
                            AppSettingsClickListener(permissionHandler)
                        )
                        .create()
                        .show()
                }
            }
        }
    }
}
