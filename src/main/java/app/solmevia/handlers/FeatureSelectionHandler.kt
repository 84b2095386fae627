/*
 * Resizes the fragment's feature list when a tag is chosen. Tone, fix and sky expand it to the
 * labeled height and then run a NavigateToTagAction; any other tag shrinks it to the default
 * height.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import android.view.View
import com.velvenia.pictroEdit.R

internal class FeatureSelectionHandler(val fragment: SkyFragment): (String) -> Unit {
  override fun invoke(selectedTag: String) {
    if (selectedTag != "") {

      // An empty tag skips everything. The tag is compared in lowercase, so "SKY" also matches.
      val showOptionsForFeature = {
        if (selectedTag.lowercase() == "tone" ||
          selectedTag.lowercase() == "fix" ||
          selectedTag.lowercase() == "sky") {

          val applyOffset = NavigateToTagAction(fragment, selectedTag)

          fragment.binding?.featureList?.run {
            // If the list is already at the labeled height, the navigation action runs at once
            // with no animation.
            if (height == fragment.resources.getDimensionPixelSize(R.dimen.labeled_list_height)) {
              applyOffset()
            } else {
              visibility = View.VISIBLE
              // This animation starts from the default height, not the current one, and navigation
              // runs only when it ends.
              fragment.createHeightAnimator(
                this,
                fragment.resources.getDimensionPixelSize(R.dimen.default_feature_list_height),
                fragment.resources.getDimensionPixelSize(R.dimen.labeled_list_height),
                NoOpAction2,
                onEnd = applyOffset
              ).start()
            }
          }
        } else {
          fragment.binding?.featureList?.run {
            // Other tags animate from the current measured height down to the default height.
            fragment.createHeightAnimator(
              this,
              measuredHeight,
              fragment.resources.getDimensionPixelSize(R.dimen.default_feature_list_height),
              NoOpCallback,
              onEnd = HideViewThenRun(fragment, NoOpAction)
            ).start()
          } ?: run { fragment.binding?.featureList?.visibility = View.GONE }
        }
      }
      showOptionsForFeature()
    }
  }
}
