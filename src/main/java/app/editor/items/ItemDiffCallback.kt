/*
 * Tells a ListAdapter how to diff FeatureItem lists. Items match by type and effect element tag. A
 * matched item is redrawn when its selection, applied or loading flag or its effect element
 * changes.
 */
package app.editor.items

import androidx.recyclerview.widget.DiffUtil
import app.feature.effect.FeatureItem

internal class ItemDiffCallback : DiffUtil.ItemCallback<FeatureItem>() {

    override fun areItemsTheSame(oldItem: FeatureItem, newItem: FeatureItem): Boolean {
        return oldItem.type == newItem.type &&
                oldItem.effectElement.tag == newItem.effectElement.tag
    }

    override fun areContentsTheSame(oldItem: FeatureItem, newItem: FeatureItem): Boolean {
        return oldItem.isSelected == newItem.isSelected &&
                oldItem.isApplied == newItem.isApplied &&
                oldItem.isLoading == newItem.isLoading &&
                oldItem.effectElement == newItem.effectElement
    }
}
