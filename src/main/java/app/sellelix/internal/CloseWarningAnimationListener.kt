/*
 * Logs each animator event and, only while SellelixFragment is visible, hides lottieSuccess when
 * the animation ends and shows it again when the animation is cancelled.
 */
package app.sellelix.internal

import ai.prinolix.photoeditor.sellelix.ui.SellelixFragment
import android.animation.Animator
import android.util.Log
import android.view.View

internal class CloseWarningAnimationListener(
    private val fragment: SellelixFragment,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        Log.e("Animation:", "start")
    }

    override fun onAnimationEnd(animation: Animator) {
        Log.e("Animation:", "end")
        when {
            fragment.isVisible -> {
                // binding may be null, and the safe calls then leave the view untouched.
                fragment.binding?.lottieSuccess
                    ?.setVisibility(View.GONE)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        Log.e("Animation:", "cancel")
        when {
            fragment.isVisible -> {
                // A cancel leaves the view shown, the opposite of a normal end.
                fragment.binding?.lottieSuccess
                    ?.setVisibility(View.VISIBLE)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        Log.e("Animation:", "repeat")
    }
}
