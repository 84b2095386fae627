/*
 * Selection listener that passes every selected item straight to the view model's onItemSelected,
 * with no filtering.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import app.editor.items.SelectionAdapter
import app.feature.effect.FeatureItem

class FragmentSelectionListener(private val fragment: SkyFragment) : SelectionAdapter.SelectionListener {

    override fun onItemSelected(data: FeatureItem) {
        fragment.viewModel.onItemSelected(data)
    }
}
