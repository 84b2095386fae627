/*
 * Sets the star bar to each frame's value. The cast needs an integer animator, such as one made
 * with ValueAnimator.ofInt.
 */
package app.dialog2

import android.animation.ValueAnimator
import app.listing.binding.ToolItemBindingBase

class RatingAnimationListener(
    private val binding: ToolItemBindingBase,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        binding.ratingBar.setRating((animator.animatedValue as Int).toFloat())
    }
}
