/*
 * Wraps a DualImageBinding as a RecyclerView row, handing the click callback to the binding once
 * at construction.
 */
package app.media.list

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DualImageBinding
import events.ResultCallback

class ItemViewHolder constructor(
    val binding: DualImageBinding,
    clickListener: ResultCallback,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setEditorState(clickListener)
    }
}
