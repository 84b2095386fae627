package colorbackground

import ai.prinolix.photoeditor.text.ui.editor.editortabs.color.background.ColorBackgroundFragment
import app.feature.effect.FeatureItem
import app.editor.items.SelectionAdapter

/**
 * SelectionListener for a background picker list.
 * Forwards the tapped item into the fragment's ColorBackgroundViewModel.
 */
internal class BackgroundGradientClickListener(
    private val fragment: ColorBackgroundFragment
) : SelectionAdapter.SelectionListener {

    /**
     * Solid and gradient lists share onColorItemSelected, so the view model alone decides how an
     * item applies.
     */
    override fun onItemSelected(item: FeatureItem) {
        fragment.viewModel.onColorItemSelected(item)
    }
}
