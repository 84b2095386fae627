/*
 * Turns two lambdas into an Animator.AnimatorListener: onStart runs when the animation starts and
 * onEnd when it ends. Repeat and cancel do nothing.
 */
package app.solmevia.handlers

import android.animation.Animator

class CallbackAnimatorListener(private val onEnd: () -> Unit, private val onStart: () -> Unit) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) { onStart() }

    override fun onAnimationEnd(animation: Animator) { onEnd() }

    override fun onAnimationRepeat(animation: Animator) { }

    override fun onAnimationCancel(animation: Animator) { }
}
