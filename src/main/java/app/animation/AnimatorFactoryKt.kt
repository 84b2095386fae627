package app.animation

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntegerRes

/**
 * A factory for creating an [ValueAnimator].
 *
 * @param target the view to animate
 * @param start the start dimension value of the view.
 * @param end the end dimension value of the view.
 * @param onInception a callback to invoke when the animation starts.
 * @param onCompletion a callback to invoke when the animation ends.
 * @param duration the integer resource holding the duration for the animation.
 *
 * @return an [ValueAnimator] bearing the specified params.
 */
fun createAnimator(
    target: View,
    start: Int,
    end: Int,
    onInception: () -> Unit,
    onCompletion: () -> Unit,
    @IntegerRes duration: Int,
) = ValueAnimator.ofInt(start, end).apply {
    // Only height is animated, so start and end are pixel heights.
    addUpdateListener(HeightUpdateListener(target))
    // There is no cancel handler, but on cancel Android still calls onAnimationEnd, so
    // onCompletion runs.
    addListener(object : AnimatorListener {
        override fun onAnimationStart(animation: Animator) = onInception()
        override fun onAnimationEnd(animation: Animator) = onCompletion()
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })
    // duration is a resource id. It is resolved against the target's resources each time an
    // animator is built.
    setDuration(target.resources.getInteger(duration).toLong())
}

/** Creator for default expand-collapse animations. */
fun createDefaultAnimator(
    target: ViewGroup,
    start: Int,
    end: Int,
    initialization: () -> Unit,
    onFinish: () -> Unit,
) = createAnimator(target, start, end, initialization, onFinish,
    android.R.integer.config_shortAnimTime)
