package app.categories

import androidx.recyclerview.widget.RecyclerView
import app.binding.gallery.CategoryItemBinding

/**
 * Holder of one category item; a click reports the holder's adapter position to [onClick].
 */
class EditorHomeBindingBase(val binding: CategoryItemBinding, onClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) onClick(bindingAdapterPosition)
        }
    }
}
