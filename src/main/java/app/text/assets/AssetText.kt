package app.text.assets

import android.content.Context
import java.io.IOException

/** The text of a bundled asset, or null when it cannot be read. */
fun Context.readAssetText(path: String): String? = try {
    assets.open(path).bufferedReader().use { it.readText() }
} catch (e: IOException) {
    e.printStackTrace()
    null
}
