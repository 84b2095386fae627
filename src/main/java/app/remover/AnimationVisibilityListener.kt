/*
 * Animator listener attached by AnimationToggleAction that logs every lifecycle callback at error
 * level and ties the success animation view's visibility to how playback stops, while start and
 * repeat only log. Binding access is null-safe, so callbacks arriving after the binding is cleared
 * only log.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import android.animation.Animator
import android.util.Log
import android.view.View

public class AnimationVisibilityListener(
    private val fragment: RemoverFragment
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
        // Ensure animation view is visible if animator is cancelled.
        Log.e("Animation:", "cancel")
        fragment.binding?.successAnimation?.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        // Hide animation view once animator is completed.
        Log.e("Animation:", "end")
        fragment.binding?.successAnimation?.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animator) {
        Log.e("Animation:", "repeat")
    }

    override fun onAnimationStart(animation: Animator) {
        Log.e("Animation:", "start")
    }
}
