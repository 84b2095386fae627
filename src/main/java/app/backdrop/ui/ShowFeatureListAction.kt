/*
 * Shows the feature list container, then animates its height from its current measured height to
 * the labeled list height. The animator is given callbacks that refresh the backdrop and update
 * the bottom margin for this tag.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import android.view.View
import app.animation.createDefaultAnimator
import com.velvenia.pictroEdit.R

internal class ShowFeatureListAction(
    private val fragment: BackdropFragment,
    private val tag: String
) : () -> Unit {

    override fun invoke() {
        val container = fragment.host?.featureListContainer ?: return
        container.visibility = View.VISIBLE
        // The dimension fallback applies only when the host or container lookup gives null, not
        // when the measured height is 0.
        val prevHeight = fragment.host?.featureListContainer?.measuredHeight
            ?: fragment.resources.getDimensionPixelSize(R.dimen.default_feature_list_height)
        val newHeight = fragment.resources.getDimensionPixelSize(R.dimen.labeled_list_height)
        val refreshCallback = RefreshBackdropAction(fragment)
        val updateConstraintCallback = UpdateBottomMarginAction(fragment, tag)
        val animator =
            container.createDefaultAnimator(prevHeight, newHeight, refreshCallback, updateConstraintCallback)
        animator.start()
    }

}
