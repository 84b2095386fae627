/*
 * Compresses a bitmap to JPEG at quality 80 into a named cache-directory file and returns that
 * file.
 */
package app.framework.utils

import android.content.Context
import android.graphics.Bitmap
import java.io.File

fun Bitmap.saveBitmapToCache(context: Context, fileName: String): File {
    val file = File(context.cacheDir, fileName)
    file.outputStream().use { outputStream ->
        this.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
    }
    return file
}
