/*
 * Passes each new list of color items straight to the fragment's solid color adapter for display.
 */
package colorborder

import ai.prinolix.photoeditor.text.ui.editor.editortabs.color.border.ColorBorderFragment
import app.feature.effect.FeatureItem

internal class SolidColorListUpdater(private val fragment: ColorBorderFragment) : Function1<List<FeatureItem>, Unit> {
    override fun invoke(items: List<FeatureItem>) {
        fragment.solidAdapter.submitList(items)
    }
}
