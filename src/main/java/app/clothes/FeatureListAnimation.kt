/*
 * Animates the sub-features container from its measured height to the default feature list height.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import android.view.View
import app.animation.createDefaultAnimator
import com.velvenia.pictroEdit.R

fun ClothesFragment.FeatureListAnimation(): () -> Unit = {
    binding?.subFeaturesContainer?.let { view ->
        val initialHeight = view.measuredHeight
        // The target height comes from a dimension resource, so it is in pixels for the current
        // screen density.
        val finalHeight = resources
            .getDimensionPixelSize(R.dimen.default_feature_list_height)

        // AnimationStartAction and AnimationEndAction() are passed to the animator as its start
        // and end callbacks.
        val animator = view.createDefaultAnimator(
            initialHeight, finalHeight, AnimationStartAction, AnimationEndAction()
        )
        animator.start()
    } ?: run {
        binding?.subFeaturesContainer?.run {
            visibility = View.GONE
        }
    }
}
