package app.sticker.internal

import ai.prinolix.photoeditor.sticker.StickerFragment
import android.graphics.Bitmap

internal class StickerBitmapLambda(private val fragment: StickerFragment) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        fragment.bitmap = bitmap
        fragment.binding?.iconView?.setImageBitmap(bitmap)
        fragment.binding?.apply {
            // Posted so that iconView has been laid out first. Before layout its width and height
            // read as zero.
            iconView.post {
                // The ratio divides by a float to avoid integer division, e.g. 1200x800 gives 1.5.
                resizeStickerView(
                    rootConstraintLayout = root,
                    imageEditor = stickerView,
                    bitmapRatio = bitmap.width / bitmap.height.toFloat(),
                    availableHeight = iconView.height,
                    availableWidth = iconView.width,
                    isStickerAnimated = fragment.stickerViewModel.animationProvider.isAnimationEnabled
                )
            }
        }
    }
}
