package sky.feature.callbacks

import ai.prinolix.solmevia.ui.features.sky.DaltaDorFragment

/** A tag message of the list shows that tag's hint on the sky screen. */
class TagSelectionObserver(private val fragment: DaltaDorFragment) : (String) -> Unit {
    override fun invoke(tag: String) {
        fragment.skyViewModel.trackTag(tag)
    }
}
