/*
 * Animates the feature list container from its measured height back to the default feature list
 * height, passing callbacks that reset the backdrop and its layout.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import android.view.View
import app.animation.createDefaultAnimator
import com.velvenia.pictroEdit.R

internal class ToggleFeatureListLambda(
    private val fragment: BackdropFragment,
): () -> Unit {

    override fun invoke() {
        val viewGroup = fragment.host?.featureListContainer
        if (viewGroup != null) {
            // If the container has not been measured yet, measuredHeight is 0 and the animation
            // starts from zero height.
            viewGroup.createDefaultAnimator(
                viewGroup.measuredHeight, fragment.resources
                    .getDimensionPixelSize(R.dimen.default_feature_list_height),
                { fragment.resetBackdrop() },
                { fragment.resetBackdropLayout() }
            ).start()
        } else {
            fragment.host?.featureListContainer?.visibility = View.GONE
        }
    }

}
