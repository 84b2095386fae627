package app.dialog2

import android.animation.ValueAnimator
import app.listing.binding.ToolItemBindingBase

/**
 * Runs one action chosen by kind; only kind 0, the rate-us dialog's star sweep, is left (the other
 * kinds were SDK lambdas or had no caller).
 */
class RunnableDispatcher(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val binding = target as ToolItemBindingBase
                // Sweeps 0 to numStars + 1 over 1500 ms. For five stars that is 0 to 6. The end
                // listener then resets the rating to zero.
                ValueAnimator.ofInt(0, binding.ratingBar.numStars + 1).apply {
                    addUpdateListener(RatingAnimationListener(binding))
                    addListener(RateUsAnimatorListener(binding))
                    duration = 1500
                    start()
                }
            }
        }
    }
}
