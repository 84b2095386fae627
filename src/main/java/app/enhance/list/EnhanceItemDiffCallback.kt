/*
 * Tells DiffUtil that two entries are the same item when their ids match, and that an item must be
 * rebound when its old and new versions are not equal.
 */
package app.enhance.list

import androidx.recyclerview.widget.DiffUtil
import app.enhance.ui.EnhanceFeatureItem

/**
 * Diff callback for [DiffUtil] differencing and updating
 * the list
 */
object EnhanceItemDiffCallback : DiffUtil.ItemCallback<EnhanceFeatureItem>() {

  override fun areItemsTheSame(
    oldItem: EnhanceFeatureItem,
    newItem: EnhanceFeatureItem
  ): Boolean {
    return oldItem.id == newItem.id
  }

  override fun areContentsTheSame(
    oldItem: EnhanceFeatureItem,
    newItem: EnhanceFeatureItem
  ): Boolean {
    return oldItem == newItem
  }

}
