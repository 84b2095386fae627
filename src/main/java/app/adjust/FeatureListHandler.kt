package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import app.adjust2.AdjustUiModel
import app.animation.AnimationUtils

class FeatureListHandler(private val fragment: AdjustFragment) : (List<AdjustUiModel>) -> Unit {

    override fun invoke(features: List<AdjustUiModel>) {
        fragment.featureAdapter.run {
            // Only the first fill of the list scrolls it into place
            val shouldScroll = this.itemCount == 0
            // The runnable runs once the new list is committed, so the slide sees the new items.
            submitList(features) {
                // Slides in only when asked and while the list view still exists, from the height
                // of the option list.
                if (shouldScroll) {
                    fragment.binding?.subFeaturesList?.let { list ->
                        AnimationUtils.slideInFromOffset(fragment.viewModel.optionListConfig.span, list)
                    }
                }
            }
        }
    }
}
