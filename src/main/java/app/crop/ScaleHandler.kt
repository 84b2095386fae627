/*
 * Rotates the crop image by the received value, then refits it inside the crop bounds.
 */
package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment

class ScaleHandler(private val fragment: UCropFragment) : (Float) -> Unit {
    override fun invoke(scale: Float) {
        fragment.gestureCropImageView.rotateBy(scale)
        fragment.gestureCropImageView.setImageToWrapCropBounds(true)
    }
}
