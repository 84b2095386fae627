/*
 * Decodes a bitmap from a file path, returning null on failure, and draws one bitmap over another
 * into a new bitmap that has the background's size and config.
 */
package app.framework.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix

object BitmapLoader{
    fun decodeAcvFile(acvFile: String): Bitmap? {
        var toneCurveBitmap: Bitmap? = null
        try {
            // decodeFile returns null for a file it cannot decode; exceptions thrown here are
            // printed and also leave the result null.
            toneCurveBitmap = BitmapFactory.decodeFile(acvFile, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return toneCurveBitmap
    }

    fun overlayBitmaps(background: Bitmap?, overlay: Bitmap?): Bitmap? {
        if (background != null && overlay != null) {
            // The overlay is stretched to exactly the background's width and height, with no
            // aspect ratio kept; it is drawn second, so it lands on top.
            val adjustedOverlay = Bitmap.createScaledBitmap(overlay, background.width, background.height, true)
            val bitmap = Bitmap.createBitmap(background.width, background.height, background.config)
            val canvas = Canvas(bitmap)
            canvas.drawBitmap(background, Matrix(), null)
            canvas.drawBitmap(adjustedOverlay, 0f, 0f, null)
            return bitmap
        }
        return null
    }
}
