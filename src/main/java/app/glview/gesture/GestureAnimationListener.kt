package app.glview.gesture

import ai.prinolix.photoeditor.dravevel.view.GLView
import android.animation.ValueAnimator
import kotlin.math.max
import kotlin.math.min

/**
 * On each frame, applies the animated scale to view's gesture listener, clamps the translation
 * limits, then renders. The animator must yield Float values, and view.gestureListener must be
 * non-null.
 */
class GestureAnimationListener(
    private val animator: ValueAnimator,
    private val focusX: Float,
    private val focusY: Float,
    private val scaleLimit: Float,
    private val view: GLView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Retrieve the animator's value.
        val scale = animator.animatedValue as Float

        // Translation of the focus point at the current scale.
        val focusInWorldX = (0.5f - focusX) * scale
        // Example: focusX 0.25 at scale 2 gives 0.5.
        val focusInWorldY = (0.5f - focusY) * scale

        // Calculate the appropriate translation limits.
        if (scaleLimit >= scale) {
            // Within the scale limit, clamp the focus translation.
            val maxTranslation = 1f / scale - 1f
            // At scale 2 these are -0.5 and 0.5, so the focus translation is clamped into [-0.5,
            // 0.5].
            val minTranslation = 1f - 1f / scale

            // Recalculate the translation limits and clamp values.
            val recalculatedTranslationX =
                max(maxTranslation, min(focusInWorldX, minTranslation))

            val recalculatedTranslationY =
                max(maxTranslation, min(focusInWorldY, minTranslation))

            // Y is negated here but not in the other branch.
            view.gestureListener!!.apply {
                // Update translation limits.
                setTranslation(recalculatedTranslationX, -recalculatedTranslationY)
            }
        } else {
            // Past the scale limit, clamp the gesture listener's current values instead.
            val maxTranslation = 1f / scale - 1f

            // Recalculate the translation limits and clamp values.
            val translationX =
                max(
                    maxTranslation,
                    min(view.gestureListener!!.translationX, 1f - 1f / scale)
                )

            // X and Y start from the listener's translation. Both are clamped to
            // the same bounds.
            val translationY =
                max(
                    maxTranslation,
                    min(view.gestureListener!!.translationY, 1f - 1f / scale)
                )

            view.gestureListener!!.apply {
                // Update translation limits.
                setTranslation(translationX, translationY)
            }
        }

        view.gestureListener!!.apply {
            // Update scale and request a render.
            setScale(scale)
        }

        // Rendering is requested once, after both updates.
        view.requestRender()
    }

}
