/*
 * Callback that hands each preset list, null included, straight to the fragment's styles list
 * adapter through submitList.
 */
package app.textstyles

import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.StylesFragment
import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.model.PresetStyle

class PresetListUpdater(
    val owner: StylesFragment
) : (List<PresetStyle>?) -> Unit by {
    owner.stylesListAdapter.submitList(it)
}
