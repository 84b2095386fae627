/*
 * Applies a chosen ratio to the crop: freestyle resizing is turned off, the target ratio becomes
 * item.x divided by item.y, and the image is refit to the new bounds.
 */
package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment
import ai.prinolix.photoeditor.ucrop.model.Ratio

class AspectRatioHandler(private val fragment: UCropFragment) : (Ratio) -> Unit {
    override fun invoke(item: Ratio) {
        fragment.apply {
            overlayView.setFreestyleCropEnabled(false)
            val ratio = item.x.div(item.y)
            gestureCropImageView.setTargetAspectRatio(ratio)
            gestureCropImageView.setImageToWrapCropBounds(true)
        }
    }
}
