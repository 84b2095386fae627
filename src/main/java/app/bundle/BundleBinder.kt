/*
 * Static helper that puts an IBinder, possibly null, into a Bundle under a key; needs API 18.
 */
package app.bundle

import android.os.Bundle
import android.os.IBinder
import androidx.annotation.RequiresApi

@RequiresApi(18)
object BundleBinder {
    @JvmStatic
    fun putBinder(bundle: Bundle, key: String, value: IBinder?) {
        bundle.putBinder(key, value)
    }
}
