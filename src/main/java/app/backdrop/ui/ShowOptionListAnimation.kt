/*
 * Shows the feature list container and animates its height to the option list height.
 * ApplyTopBackground runs at the start and ApplyOptionLambda runs with the feature at the end.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import android.view.View
import app.animation.createDefaultAnimator
import com.velvenia.pictroEdit.R

internal class ShowOptionListAnimation(
    private val fragment: BackdropFragment,
    private val feature: String
) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            (host?.featureListContainer ?: return).apply {
                visibility = View.VISIBLE
                createDefaultAnimator(
                    view = this,
                    fromHeight = host?.featureListContainer?.measuredHeight
                        ?: fragment.resources.getDimensionPixelSize(R.dimen.default_feature_list_height),
                    toHeight = fragment.resources.getDimensionPixelSize(R.dimen.option_list_height),
                    onAnimationStart = ApplyTopBackground(fragment),
                    onAnimationEnd = ApplyOptionLambda(fragment, feature)
                ).start()
            }
        }
    }

}
