/*
 * Refits the crop image inside the crop bounds, then sets the crop view model's isModified flag
 * whenever the image angle isn't zero.
 */
package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment

class AngleStateHandler(private val fragment: UCropFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean)  {
        fragment.cropViewModel.apply {
            fragment.gestureCropImageView.setImageToWrapCropBounds(true)
            isModified = fragment.gestureCropImageView.getCurrentAngle() != 0F
        }
    }
}
