package sky.feature.callbacks

import ai.prinolix.solmevia.ui.features.sky.DaltaDorFragment
import app.feature.effect.FeatureItem

/** Shows each new sky or tone list in the fragment's list. */
class AdapterListUpdater(private val fragment: DaltaDorFragment) : (List<FeatureItem>) -> Unit {
    override fun invoke(items: List<FeatureItem>) {
        fragment.listAdapter.submitList(items)
    }
}
