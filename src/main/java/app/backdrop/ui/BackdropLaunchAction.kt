/*
 * Runs as the permission callback: on the fragment's lifecycle scope, it calls
 * initiateWatermarkObserver inside the block passed to j.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import app.imaging.getLifecycleScope

internal class BackdropLaunchAction(private val fragment: BackdropFragment) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            getLifecycleScope(this).j {
                initiateWatermarkObserver()
            }
        }
    }
}
