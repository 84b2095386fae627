/*
 * Passes the boolean straight to the overlay view to enable or disable freestyle cropping.
 */
package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment

class FreestyleCropToggleAction(
    private val fragment: UCropFragment
) : (Boolean) -> Unit {

    override fun invoke(freeStyleCrop: Boolean) {
        fragment.mOverlayView.setFreestyleCropEnabled(freeStyleCrop)
    }
}
