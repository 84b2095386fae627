/*
 * Rotates the image by minus its current angle, so an angle of 30 turns by -30 back to 0, then
 * refits it to the crop bounds.
 */
package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment

class RotateBackHandler(private val fragment: UCropFragment) : (Boolean) -> Unit {
    override fun invoke(rotated: Boolean) {
        fragment.gestureCropImageView.run {
            rotateBy(-fragment.gestureCropImageView.getCurrentAngle())
            setImageToWrapCropBounds(true)
        }
    }
}
