package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment

class FeatureListHandler(private val fragment: AdjustFragment) : (List<Any>) -> Unit {

    override fun invoke(features: List<Any>) {
        fragment.featureAdapter.run {
            // Only the first fill of the list scrolls it into place
            val shouldScroll = this.itemCount == 0
            // The runnable runs once the new list is committed, so the slide sees the new items.
            submitList(features, ScrollRunnable(0, fragment, shouldScroll))
        }
    }
}
