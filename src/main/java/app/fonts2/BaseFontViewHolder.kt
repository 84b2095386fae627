/*
 * Common base for the font list's view holders: it keeps the selection callback that click
 * listeners invoke and makes each subclass bind one Rankable.
 */
package app.fonts2

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import font.picker.Rankable

/**
 * Base View Holder for font list
 */
abstract class BaseFontViewHolder(
    binding: ViewDataBinding,
    selectionListener: (Rankable) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    val onSelectionListener: (Rankable) -> Unit = selectionListener
    abstract fun bind(item: Rankable)
}
