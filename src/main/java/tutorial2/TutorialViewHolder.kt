package tutorial2

import ai.prinolix.tutorial.model.TutorialUiModel
import androidx.recyclerview.widget.RecyclerView
import tutorial.databinding.ItemTutorialBinding

/**
 * One tutorial card. The card's tag points back at the holder, so the list finds the views of the
 * child it plays a video in.
 */
class TutorialViewHolder(val binding: ItemTutorialBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.tag = this
    }

    fun bind(item: TutorialUiModel) {
        binding.setUiModel(item)
        binding.executePendingBindings()
    }
}
