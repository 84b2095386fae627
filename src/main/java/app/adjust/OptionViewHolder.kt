/*
 * Row holder for AdjustOptionAdapter, keeping the item binding and the callback that a row click
 * invokes.
 */
package app.adjust

import androidx.recyclerview.widget.RecyclerView
import app.adjust2.SubAdjustUiModel
import app.databinding.ItemBinding

class OptionViewHolder(
    val binding: ItemBinding,
    val selectListener: (SubAdjustUiModel) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
