/*
 * Turns a tapped color item into a new border state for the fragment's view model, but only once a
 * state already exists.
 */
package colorborder

import ai.prinolix.photoeditor.text.ui.editor.editortabs.color.border.ColorBorderFragment
import app.editor.items.SelectionAdapter
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureItem
import model.metadata.GradientMetadata

internal class BorderColorSelectListener(private val fragment: ColorBorderFragment) : SelectionAdapter.SelectionListener {
    override fun onItemSelected(item: FeatureItem) {
        val mutableSelection = fragment.viewModel.mutableSelection
        mutableSelection.value ?: return
        if (item.type != EffectItemType.ImageBox) {
            // Any item that is not an image box turns the border off: white, width 0.
            mutableSelection.value = BorderState(false, "#ffffff", 0)
        } else {
            val metadata = item.effectElement.metadata as? GradientMetadata
            if (metadata != null) {
                val gradient = metadata.gradient
                if (gradient != null) {
                    val startColor = gradient.startColor
                    if (startColor != null) {
                        // Gradient items enable the border at width 50 in their start color;
                        // missing metadata, gradient or color leaves the state unchanged.
                        mutableSelection.value = BorderState(true, startColor, 50)
                    }
                }
            }
        }
    }
}
