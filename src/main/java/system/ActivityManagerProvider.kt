/*
 * Looks up the system ActivityManager on first access and reuses it afterward.
 */
package system

import android.app.ActivityManager
import android.content.Context

class ActivityManagerProvider(
    val context: Context,
) {
    val activityManager: ActivityManager by lazy {
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }
}
