/*
 * Removes the crop view's pending cropBoundsRunnable and zoomRunnable from its message queue; a
 * run already in progress isn't stopped.
 */
package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment

class CancelPendingHandler(private val fragment: UCropFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean)  {
        fragment.gestureCropImageView.run {
            removeCallbacks(cropBoundsRunnable)
            removeCallbacks(zoomRunnable)
        }
    }
}
