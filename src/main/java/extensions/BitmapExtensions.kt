/*
 * Packs a bitmap's pixel width and height into a Dimensions value.
 */
package extensions

import android.graphics.Bitmap
import image.geometry.Dimensions

fun Bitmap.toSize(): Dimensions = Dimensions(width, height)
