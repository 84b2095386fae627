/*
 * Resets the star bar to zero and shows the happy emoji when the star sweep ends; the other
 * animation callbacks do nothing.
 */
package app.dialog2

import android.animation.Animator
import app.listing.binding.ToolItemBindingBase
import com.velvenia.pictroEdit.R

class RateUsAnimatorListener(
    private val binding: ToolItemBindingBase,
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        binding.ratingBar.setRating(0f)
        // This is set after setRating, so it replaces any emoji that a rating-change listener
        // shows for 0.
        binding.emojiImage.setImageResource(R.drawable.ic_emoji_happy)
    }

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationRepeat(animator: Animator) = Unit

    override fun onAnimationStart(animator: Animator) = Unit
}
