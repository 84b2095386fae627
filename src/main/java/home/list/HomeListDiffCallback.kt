/*
 * Item identity uses full data-class equality between two items of the same concrete type, so
 * items of mixed types never match. Content equality compares only the id and the holder factory.
 */
package home.list

import androidx.recyclerview.widget.DiffUtil

class HomeListDiffCallback: DiffUtil.ItemCallback<ListItem>(){

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is HomeListItemFeature && newItem is HomeListItemFeature -> oldItem == newItem
            oldItem is HomeListItemSlider && newItem is HomeListItemSlider -> oldItem == newItem
            else -> false
        }

    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.id == newItem.id &&
                oldItem.holderFactory == newItem.holderFactory
    }
}
