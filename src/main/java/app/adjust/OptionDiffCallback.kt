/*
 * Lets ListAdapter diff option lists: items match by id, and matching items are redrawn only when
 * equals reports a change.
 */
package app.adjust

import androidx.recyclerview.widget.DiffUtil
import app.adjust2.AdjustUiModel

object OptionDiffCallback : DiffUtil.ItemCallback<AdjustUiModel>() {
    override fun areItemsTheSame(oldItem: AdjustUiModel, newItem: AdjustUiModel) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AdjustUiModel, newItem: AdjustUiModel) = oldItem == newItem
}
