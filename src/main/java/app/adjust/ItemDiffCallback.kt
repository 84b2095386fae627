/*
 * DiffUtil callback that treats items with equal id as the same item and uses full equality to
 * decide whether their contents changed.
 */
package app.adjust

import androidx.recyclerview.widget.DiffUtil
import app.adjust2.SubAdjustUiModel

object ItemDiffCallback : DiffUtil.ItemCallback<SubAdjustUiModel>() {
    override fun areContentsTheSame(oldItem: SubAdjustUiModel, newItem: SubAdjustUiModel) =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: SubAdjustUiModel, newItem: SubAdjustUiModel) =
        oldItem.id == newItem.id
}
