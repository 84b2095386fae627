package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import app.editor.items.SelectionAdapter
import app.feature.effect.SelectableItem

class FragmentSelectionListener(private val fragment: SkyFragment) : SelectionAdapter.SelectionListener {

    override fun onItemSelected(data: SelectableItem) {
        // Forwards the selection unchanged; the fragment keeps no selection state of its own.
        fragment.viewModel.onItemSelected(data)
    }
}
