package sellelix.effects

import androidx.recyclerview.widget.DiffUtil
import app.sellelix.model.SellelixItem

/**
 * Effect diff callback
 */
object EffectDiffCallback : DiffUtil.ItemCallback<SellelixItem>() {
    /**
     * Identity is by id alone, so an item whose fields change is updated rather than removed and
     * re-added.
     */
    override fun areItemsTheSame(
        oldItem: SellelixItem,
        newItem: SellelixItem
    ): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Are contents the same
     *
     * @param oldItem
     * @param newItem
     * @return
     */
    override fun areContentsTheSame(
        oldItem: SellelixItem,
        newItem: SellelixItem
    ): Boolean {
        // This relies on SellelixItem.equals. A selection change counts as a content change only
        // if equals compares isSelected.
        return oldItem == newItem
    }
}
