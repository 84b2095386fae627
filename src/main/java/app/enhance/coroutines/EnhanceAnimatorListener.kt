/*
 * Logs each animation lifecycle event and toggles the success Lottie view, hiding it when the
 * animation ends and showing it again if it is cancelled.
 */
package app.enhance.coroutines

import ai.prinolix.photoeditor.editor.ui.EnhanceEditorFragment
import android.animation.Animator
import android.util.Log
import android.view.View

internal class EnhanceAnimatorListener(val fragment: EnhanceEditorFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        Log.e("Animation:", "start")
    }

    override fun onAnimationEnd(animation: Animator) {
        Log.e("Animation:", "end")
        // The ?. chain skips the update when binding or lottieSuccess is null.
        fragment.binding?.lottieSuccess?.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
        Log.e("Animation:", "cancel")
        fragment.binding?.lottieSuccess?.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animator) {
        Log.e("Animation:", "repeat")
    }
}
