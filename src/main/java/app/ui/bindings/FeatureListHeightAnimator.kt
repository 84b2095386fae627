/*
 * Animates a view's height from the default feature-list height to a given dimension, then lets
 * the view model run setup() once the animation ends.
 */
package app.ui.bindings

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import framework.base.BaseViewModel
import com.velvenia.pictroEdit.R

object FeatureListHeightAnimator {

    @JvmStatic
    fun animateListHeight(
        view: View,
        height: Int?,
        viewModel: BaseViewModel?
    ) {
        // height is a dimension resource id, not pixels; null skips both the animation and
        // setup().
        height?.let {
            val descriptor = view.resources.getDimensionPixelSize(it)
            val animator = ValueAnimator.ofInt(
                view.resources.getDimensionPixelSize(R.dimen.default_feature_list_height),
                descriptor
            ).apply {
                // Mode 0 makes the updater write each animated value into the view's layoutParams
                // height.
                addUpdateListener(PrimaryListHeightUpdater(view, 0))
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animation: Animator) = Unit

                    // Android also calls onAnimationEnd after cancel(), so setup() runs whether
                    // the animation finishes or is cancelled.
                    override fun onAnimationEnd(animation: Animator) {
                        viewModel?.setup()
                    }

                    override fun onAnimationRepeat(animation: Animator) = Unit

                    override fun onAnimationStart(animation: Animator) = Unit
                })
                duration = view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            }
            animator.start()
        }
    }
}
