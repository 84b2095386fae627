/*
 * Rotates the crop image by the slider value divided by 42, so a value of 84 turns it by 2.
 */
package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment

class RotationSliderHandler(private val fragment: UCropFragment) : (Float) -> Unit {
    override fun invoke(rotation: Float) {
        val mRotationSeekBar = fragment.gestureCropImageView
        mRotationSeekBar.rotateBy(rotation / 42)
    }
}
