/*
 * Resizes the sticker view to the largest size that fits within iconView's current size and keeps
 * the aspect ratio of the fragment's current bitmap. It reads iconView's measured width and
 * height, so it must run after iconView has been laid out. Any failure is logged and leaves the
 * layout as it was.
 */
package app.sticker.internal

import ai.prinolix.photoeditor.sticker.StickerFragment
import android.util.Log
import app.sticker.StickerBinding

class ViewTask(
    private val binding: StickerBinding,
    private val fragment: StickerFragment,
) : Runnable {

    override fun run() {

        val view = binding.iconView
        val imageView = binding.stickerView

        try {
            var requiredHeight = view.height
            var requiredWidth = view.width
            // A null currentBitmap throws here, and a zero-size bitmap makes the division below
            // throw. The catch block handles both.
            val imageHeight: Int = fragment.currentBitmap!!.height
            val imageWidth: Int = fragment.currentBitmap!!.width
            val heightByImageWidth = requiredHeight * imageWidth
            val widthByImageHeight = requiredWidth * imageHeight
            // Shrink one side so the sticker area keeps the bitmap's aspect ratio
            if (heightByImageWidth <= widthByImageHeight) {
                requiredWidth = heightByImageWidth / imageHeight
            } else {
                requiredHeight = widthByImageHeight / imageWidth
            }

            val layoutParams = imageView.layoutParams
            layoutParams.width = requiredWidth
            layoutParams.height = requiredHeight
            // Reassigning layoutParams and then calling requestLayout applies the new size on the
            // next layout pass.
            imageView.layoutParams = layoutParams
            imageView.requestLayout()
            imageView.invalidate()
        } catch (exp: Exception) {
            Log.d(
                binding::class.java.simpleName,
                "setStickerViewParams : ${exp.stackTrace}"
            )
        }
    }
}
