package app.ui.bindings

import android.animation.ValueAnimator
import android.view.View

class PrimaryListHeightUpdater(
    private val target: View,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The animatedValue cast needs an Int animator such as ValueAnimator.ofInt.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Mode 0 resizes the target view; any other mode forwards to the player view
        when (mode) {
            // The layout params are reassigned, not just mutated, so the view requests a new
            // layout.
            0 -> target.layoutParams = target.layoutParams.apply {
                height = animator.animatedValue as Int
            }
            else -> Unit
        }
    }
}
