/*
 * DiffUtil rules for preset lists. Entries with the same id count as one item, and that item's row
 * is redrawn unless the old and new objects compare equal with ==.
 */
package app.textstyles

import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.model.PresetStyle
import androidx.recyclerview.widget.DiffUtil

object PresetStyleDiffCallback : DiffUtil.ItemCallback<PresetStyle>() {

    override fun areItemsTheSame(
        oldItem: PresetStyle,
        newItem: PresetStyle
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: PresetStyle,
        newItem: PresetStyle
    ): Boolean {
        return oldItem == newItem
    }

}
