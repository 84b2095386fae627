/*
 * Checks and requests image-reading permission for the host fragment: READ_MEDIA_IMAGES on Android
 * 13 (TIRAMISU) and later, or the read and write external storage pair before that. When
 * everything is already granted it calls onGranted at once; otherwise the system prompt's result
 * goes to PermissionResultCallback. A second launcher opens system settings for
 * AppSettingsClickListener, with its result going to HomeActivityResultCallback.
 */
package app.ui.home

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.prefs.PreferenceStore
import analytics.AnalyticsTracker

class PermissionHandler(
    fragment: Fragment,
    val configStore: PreferenceStore,
    val analytics: AnalyticsTracker,
    val shouldShowRationale: () -> Boolean,
    val onGranted: () -> Unit
) {
    /**
     * requireContext throws unless the fragment is attached, so the handler must be built while it
     * is.
     */
    val context: Context = fragment.requireContext()
    /**
     * AndroidX requires result launchers to be registered before the fragment reaches STARTED,
     * which is why both are created at construction time.
     */
    val storagePermissionLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
                                           PermissionResultCallback(this, fragment))
    val settingsLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                                           HomeActivityResultCallback(this))
    /**
     * True only when every listed permission is granted; an empty collection gives true.
     */
    fun hasPermissions(permissions: Collection<String>): Boolean = permissions.all { p ->
        ContextCompat.checkSelfPermission(context, p) ==
                PackageManager.PERMISSION_GRANTED
    }

    fun requestStoragePermission() {
        val perm = Build.VERSION.SDK_INT
        val isPermissionTrue = if (perm >= Build.VERSION_CODES.TIRAMISU) {
            hasPermissions(
                listOf(
                    "android.permission.READ_MEDIA_IMAGES"
                )
            )
        } else {
            hasPermissions(listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"))
        }
        Log.d("jejePerSDK", perm.toString())
        Log.d("jejePerIs", isPermissionTrue.toString())
        if (!isPermissionTrue) {
            if (perm >= Build.VERSION_CODES.TIRAMISU) {
                storagePermissionLauncher.launch(arrayOf("android.permission.READ_MEDIA_IMAGES"))
                Log.d("jejePerL","launched for tairmisu")
            } else {
                storagePermissionLauncher.launch(
                    arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                )
                Log.d("jejePerL", "launched for sdk")
            }
        } else onGranted()
    }
}
