/*
 * Passes each item the selection adapter reports as selected straight to the fragment view model's
 * select, without any filtering.
 */
package app.colortext

import ai.prinolix.photoeditor.text.ui.editor.editortabs.color.text.ColorTextFragment
import app.editor.items.SelectionAdapter
import app.feature.effect.FeatureItem

class ColorTextItemClickListener(private val fragment: ColorTextFragment) :
    SelectionAdapter.SelectionListener {
    override fun onItemSelected(item: FeatureItem) {
        fragment.viewModel.select(item)
    }
}
