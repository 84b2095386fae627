package colorbackground

import ai.prinolix.photoeditor.text.ui.editor.editortabs.color.background.ColorBackgroundFragment
import app.feature.effect.FeatureItem
import app.editor.items.SelectionAdapter

/**
 * SelectionListener for a background picker list.
 * Forwards the tapped item into the fragment's ColorBackgroundViewModel.
 */
internal class BackgroundSolidClickListener(
    private val fragment: ColorBackgroundFragment
) : SelectionAdapter.SelectionListener {

    /**
     * Same handler as the gradient list, so any per-list behaviour must live in
     * onColorItemSelected.
     */
    override fun onItemSelected(item: FeatureItem) {
        fragment.viewModel.onColorItemSelected(item)
    }
}
