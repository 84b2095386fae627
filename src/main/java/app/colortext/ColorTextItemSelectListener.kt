/*
 * Hands every item reported through the adapter's selection callback to the view model's select
 * method unchanged.
 */
package app.colortext

import ai.prinolix.photoeditor.text.ui.editor.editortabs.color.text.ColorTextFragment
import app.editor.items.SelectionAdapter
import app.feature.effect.FeatureItem

class ColorTextItemSelectListener(private val fragment: ColorTextFragment) :
    SelectionAdapter.SelectionListener {
    override fun onItemSelected(item: FeatureItem) {
        fragment.viewModel.select(item)
    }
}
