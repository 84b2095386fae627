/*
 * Builds a 1536 × 1536 mirrored tiling from a region of a bitmap, and measures image sources.
 * tileBitmap first fills a strip one output tile tall with alternating plain and horizontally
 * flipped copies of the region. It then stacks that strip down the square, flipping every other
 * row, so neighbouring tiles meet at mirrored edges.
 */
package graphics.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import app.bitmap.source.ImageSource
import extensions.toSize
import image.geometry.Dimensions

fun tileBitmap(original: Bitmap, inputRect: Rect, outputRect: Rect, zoomFraction: Float): Bitmap {
    val paint = Paint()

    val subBitmap = Bitmap.createBitmap(
        original,
        inputRect.left, inputRect.top, inputRect.width(), inputRect.height()
    )

    // mirror tile horizontally
    val horizontalTile =
        Bitmap.createBitmap(1536, outputRect.height(), Bitmap.Config.ARGB_8888)
    val horizontalTileCanvas = Canvas(horizontalTile)
    horizontalTileCanvas.drawBitmap(original, inputRect, outputRect, paint)
    // For column k = i / width, even columns are translated to i, and odd ones are mirrored about
    // ((k + 1) / 2) * width, which puts the flipped copy's right edge at the column's right edge.
    // With width 300 and k = 3, xCoord is 600 and x maps to 1200 − x, covering 900..1200. Tiles
    // line up only when zoomFraction × inputRect.width() equals the output width, and the width
    // must be positive for step.
    for (i in outputRect.width()..<1536 step outputRect.width()) {
        val matrix = Matrix()
        matrix.setScale(zoomFraction, zoomFraction)

        if ((i / outputRect.width()).rem(2) == 0) {
            matrix.postTranslate(i.toFloat(), 0f)
        } else {
            val xCoord = (1 + i / outputRect.width()) / 2 * outputRect.width()
            matrix.postScale(-1f, 1f, xCoord.toFloat(), 0f)
        }
        horizontalTileCanvas.drawBitmap(subBitmap, matrix, paint)
    }
    horizontalTileCanvas.save()
    horizontalTileCanvas.restore()

    // mirror the horizontal strip vertically
    val finalVerticalTile =
        Bitmap.createBitmap(1536, 1536, Bitmap.Config.ARGB_8888)

    val finalVerticalTileCanvas = Canvas(finalVerticalTile)
    finalVerticalTileCanvas.drawBitmap(horizontalTile, 0f, 0f, paint)
    // Rows follow the same even/odd rule without zoom, since the strip is already one tile tall.
    for (i in outputRect.height()..<1536 step outputRect.height()) {
        val matrix1 = Matrix()
        if ((i / outputRect.height()).rem(2) == 0) {
            matrix1.postTranslate(0f, i.toFloat())
        } else {
            val yCoord = (1 + i / outputRect.height()) / 2 * outputRect.height()

            matrix1.postScale(1f, -1f, 0f, yCoord.toFloat())
        }
        finalVerticalTileCanvas.drawBitmap(horizontalTile, matrix1, paint)
    }
    finalVerticalTileCanvas.save()
    finalVerticalTileCanvas.restore()
    return finalVerticalTile
}

fun ImageSource.toImageSize(): Dimensions {
    return when(this) {
        is ImageSource.Image -> this.bitmap.toSize()
        is ImageSource.Path -> throw NullPointerException()
        is ImageSource.Resource -> {
            val options = BitmapFactory.Options()
            // Only bounds are decoded, so no pixels are allocated; decodeResource returns null
            // while filling outWidth and outHeight.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeResource(context.resources, resourceId, options)
            Dimensions(options.outWidth, options.outHeight)
        }
    }
}
