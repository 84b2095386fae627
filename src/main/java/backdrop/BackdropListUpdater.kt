/*
 * Passes each item list to the fragment's list adapter through submitList, which replaces what the
 * adapter shows.
 */
package backdrop

import ai.prinolix.photoeditor.backdrop.feature.backdrop.BackdropFeatureFragment
import app.feature.effect.FeatureItem

class BackdropListUpdater(private val fragment: BackdropFeatureFragment): Function1<List<FeatureItem>, Unit>{
    override fun invoke(items: List<FeatureItem>) {
        fragment.listAdapter.submitList(items)
    }
}
