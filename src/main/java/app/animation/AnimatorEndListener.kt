/*
 * Adapts an optional callback into an animator listener that reacts only to the end event,
 * ignoring start, cancel and repeat.
 */
package app.animation

import android.animation.Animator
import android.animation.Animator.AnimatorListener

class AnimatorEndListener(val endCallback: (() -> Unit)?) : AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        endCallback?.invoke()
    }
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationStart(animator: Animator) {}
}
