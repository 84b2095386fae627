/*
 * Lets DiffUtil treat items with the same type and effect id as one item, and rebind it only when
 * its selection flag or effect element differs by equals.
 */
package app.crop

import androidx.recyclerview.widget.DiffUtil
import evdalin.EvdaLinItem

class EditItemDiffCallback: DiffUtil.ItemCallback<EvdaLinItem>() {
    override fun areContentsTheSame(oldItem: EvdaLinItem, newItem: EvdaLinItem) =
        oldItem.isSelected == newItem.isSelected &&
        oldItem.effectElement == newItem.effectElement
    override fun areItemsTheSame(oldItem: EvdaLinItem, newItem: EvdaLinItem) =
        oldItem.type == newItem.type &&
        oldItem.effectElement.id == newItem.effectElement.id
}
