/*
 * Opens the sub-features list with a height animation, from its current measured height to the
 * labeled list height. ShowListAction runs when the animation starts and sets
 * listAnimationDisabled, so once an animation has started, later calls do nothing. EmptyAction
 * fills the end-listener slot.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import android.view.View
import app.animation.createDefaultAnimator
import com.velvenia.pictroEdit.R

class ShowOptionsList(
    private val fragment: AdjustFragment,
) : (String) -> Unit {

    override fun invoke(option: String) {
        if (!fragment.listAnimationDisabled) {
            // Without a binding there is no view to animate, so the call ends here.
            val subFeaturesList = fragment.binding?.subFeaturesList ?: return
            subFeaturesList.visibility = View.VISIBLE

            // Open list with animation.
            val fromHeight = fragment.binding?.subFeaturesList?.measuredHeight
                ?: fragment.resources.getDimensionPixelSize(R.dimen.default_feature_list_height)
            // This is the target height. The start height is the view's measured height, which is
            // zero for a view that has not been measured yet.
            val toHeight = fragment.resources
                .getDimensionPixelSize(R.dimen.labeled_list_height)

            val onEndListener = EmptyAction
            val onStartListener = ShowListAction(fragment)
            val heightAnimator = createDefaultAnimator(
                subFeaturesList,
                fromHeight,
                toHeight,
                onStartListener,
                onEndListener
            )
            heightAnimator.start()
        }
    }
}
