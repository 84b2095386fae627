/*
 * Animator listener that copies each animated value into the view's layout height.
 */
package app.solmevia.handlers

import android.animation.ValueAnimator
import android.view.View
import androidx.fragment.app.FragmentContainerView

class HeightAnimatorUpdateListener(containerView: FragmentContainerView) : ValueAnimator.AnimatorUpdateListener {
    val view: View = containerView

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Int values, for example from ValueAnimator.ofInt, or this cast
        // throws.
        view.layoutParams.height = animator.animatedValue as Int
        // Reassigning layoutParams makes the view request a new layout, which changing height
        // alone does not.
        view.layoutParams = view.layoutParams
    }
}
