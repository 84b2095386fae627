package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import android.util.Log
import app.feature.effect.FeatureItem

/** Submit the new items to the feature list adapter. */

internal class ItemsListUpdater(private val fragment: FitFragment) : (List<FeatureItem>) -> Unit {

    override fun invoke(items: List<FeatureItem>) {
        Log.d("FitFragment", "items: $items")
        // Null entries are passed to the adapter unfiltered.
        fragment.adapter.submitList(items)
    }
}
