/*
 * Shows the feature list container and animates its height to the option list height.
 * SetBackgroundLambda runs at the start and ResetBottomMarginAction runs at the end. Without a
 * host or container, it returns before doing anything.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import android.view.View
import app.animation.createDefaultAnimator
import com.velvenia.pictroEdit.R

internal class ShowFeatureListAnimation(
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
                    onAnimationStart = SetBackgroundLambda(fragment),
                    onAnimationEnd = ResetBottomMarginAction(fragment, feature)
                ).start()
            }
        }
    }
}
