/*
 * Reveals the success animation only when it is currently not visible, then plays it if the
 * fragment is visible or cancels it otherwise; an already visible view is left untouched.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import android.view.View

public class AnimationToggleAction(
    private val fragment: RemoverFragment
) : (Unit) -> Unit {

    private val visibilityListener = AnimationVisibilityListener(fragment)

    override fun invoke(value: Unit) {
        val isAnimationViewVisible =
            fragment.binding?.successAnimation?.visibility == View.VISIBLE
        when (isAnimationViewVisible) {
            false -> {
                fragment.binding?.successAnimation?.visibility = View.VISIBLE
                // Detaching first keeps repeated toggles from stacking this listener, which hides
                // the view once playback ends.
                fragment.binding?.successAnimation
                    ?.removeAnimatorListener(visibilityListener)
                fragment.binding?.successAnimation
                    ?.addAnimatorListener(visibilityListener)

                when (fragment.isVisible) {
                    true -> fragment.binding?.successAnimation?.playAnimation()
                    false -> fragment.binding?.successAnimation?.cancelAnimation()
                }
            }
            else -> Unit
        }
    }
}
