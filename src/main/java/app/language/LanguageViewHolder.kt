package app.language

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FilterItemBinding

/**
 * A row of the language list; a tap reports the row's position to [onSelected].
 */
class LanguageViewHolder(val binding: FilterItemBinding, onSelected: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.rootCard) {

    init {
        binding.rootCard.setOnClickListener(LanguageClickListener(onSelected, this))
    }
}
