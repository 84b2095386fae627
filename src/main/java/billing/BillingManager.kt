package billing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException

/**
 * Loads the onboarding artwork bundled in the app's assets.
 */
class BillingManager(private val context: Context) {

    /** The bitmap of the asset at [path], or null when it is missing or not an image. */
    fun loadBitmap(path: String): Bitmap? = try {
        context.assets.open(path).use { BitmapFactory.decodeStream(it) }
    } catch (e: IOException) {
        null
    }
}
