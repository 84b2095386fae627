/*
 * Makes the feature list container visible and animates it from its current height to the labeled
 * list height. It passes callbacks that show the option panel and adjust the backdrop bottom for
 * the key.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import android.view.View
import app.animation.createDefaultAnimator
import com.velvenia.pictroEdit.R

internal class ShowLabeledListLambda(
    private val fragment: BackdropFragment,
    private val key: String,
): () -> Unit {

    override fun invoke() {
        // Without a container, nothing is shown or animated.
        val viewGroup = fragment.host?.featureListContainer ?: return
        viewGroup.visibility = View.VISIBLE

        val defaultHeight = fragment.host?.featureListContainer?.measuredHeight
            ?: fragment.resources.getDimensionPixelSize(R.dimen.default_feature_list_height)

        val secondaryHeight = fragment.resources
            .getDimensionPixelSize(R.dimen.labeled_list_height)

        viewGroup.createDefaultAnimator(
            defaultHeight, secondaryHeight,
            { fragment.showOptionPanel() },
            { fragment.adjustBackdropBottomWithoutUpdate(key) }
        ).start()
    }

}
