package app.sticker.internal

import ai.prinolix.photoeditor.sticker.StickerFragment
import android.graphics.Bitmap

internal class StickerBitmapLambda(private val fragment: StickerFragment) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        fragment.currentBitmap = bitmap
        fragment.binding?.iconView?.setImageBitmap(bitmap)
        fragment.binding?.apply {
            // Posted so that iconView has been laid out first. Before layout its width and height
            // read as zero.
            // The sticker canvas takes the bitmap's shape inside iconView.
            iconView.post(ViewTask(this, fragment))
        }
    }
}
