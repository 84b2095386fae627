/*
 * Returns the backdrop screen to its idle layout by hiding the overlay, closing the panel,
 * removing the GL view's bottom margin and turning the brush off.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import android.view.View
import android.view.ViewGroup
import app.brush.BrushMode

class ResetBackdropLayout(
    private val fragment: BackdropFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.binding?.overlay?.visibility = View.INVISIBLE
        // Only IllegalStateException and IllegalArgumentException from closing the panel are
        // printed and ignored, so the margin and brush resets still run; any other exception
        // propagates.
        try {
            fragment.panelController().close()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        (fragment.binding?.glView?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 0
        BackdropFragment.applyBrushMode(fragment, BrushMode.NONE)
    }
}
