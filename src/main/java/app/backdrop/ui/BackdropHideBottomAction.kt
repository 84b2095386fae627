package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import android.view.View
import android.view.ViewGroup
import app.brush.BrushMode

class BackdropHideBottomAction(private val fragment: BackdropFragment): () -> Unit {

    /*
    * Hides the bottom view and the slider, clears the GL view's bottom margin and turns the
    * brush off.
    * */
    override fun invoke() {

        val host = fragment.host
        host?.bottomView?.visibility = View.INVISIBLE
        // Slider hide errors are logged and swallowed, so the margin reset and brush switch-off
        // still run.
        try {
            fragment.sliderController().hide()
        } catch (illegalStateError: IllegalStateException) {
            illegalStateError.printStackTrace()
        } catch (illegalArgumentException: IllegalArgumentException) {
            illegalArgumentException.printStackTrace()
        }
        (fragment.host?.glView?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 0
        fragment.updateBrushMode(BrushMode.NONE)
    }
}
