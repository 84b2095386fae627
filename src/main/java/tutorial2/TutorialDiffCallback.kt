/*
 * Tells ListAdapter how tutorial items match across updates: rows with the same id are redrawn
 * only when unequal.
 */
package tutorial2

import ai.prinolix.tutorial.model.TutorialUiModel
import androidx.recyclerview.widget.DiffUtil

object TutorialDiffCallback : DiffUtil.ItemCallback<TutorialUiModel>() {

    override fun areItemsTheSame(oldItem: TutorialUiModel, newItem: TutorialUiModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TutorialUiModel, newItem: TutorialUiModel): Boolean {
        return oldItem == newItem
    }
}
