package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import android.util.Log

/** Submit the new items to the feature list adapter. */

internal class ItemsListUpdater(private val fragment: FitFragment) : (List<Any?>) -> Unit {

    override fun invoke(items: List<Any?>) {
        Log.d("FitFragment", "items: $items")
        // Null entries are passed to the adapter unfiltered.
        fragment.adapter.submitList(items)
    }
}
