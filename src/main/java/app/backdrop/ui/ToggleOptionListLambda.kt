/*
 * Animates the feature list container from its measured height back to the default feature list
 * height, passing callbacks that update the backdrop adjuster and hide the option panel.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import android.view.View
import app.animation.createDefaultAnimator
import com.velvenia.pictroEdit.R

internal class ToggleOptionListLambda(
    private val fragment: BackdropFragment,
): () -> Unit {

    override fun invoke() {
        val viewGroup = fragment.host?.featureListContainer
        if (viewGroup != null) {
            // The heights match ToggleFeatureListLambda, and only the two callbacks differ.
            viewGroup.createDefaultAnimator(
                viewGroup.measuredHeight, fragment.resources
                    .getDimensionPixelSize(R.dimen.default_feature_list_height),
                { fragment.updateBackdropAdjuster() },
                { fragment.hideOptionPanel() }
            ).start()

        } else {
            fragment.host?.featureListContainer?.visibility = View.GONE
        }
    }

}
