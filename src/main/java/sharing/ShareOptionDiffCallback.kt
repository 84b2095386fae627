/*
 * Tells DiffUtil that items match when fully equal, and that their contents match when their
 * optionType matches.
 */
package sharing

import androidx.recyclerview.widget.DiffUtil

object ShareOptionDiffCallback : DiffUtil.ItemCallback<ShareOptionItem>() {
    override fun areItemsTheSame(oldItem: ShareOptionItem, newItem: ShareOptionItem): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: ShareOptionItem, newItem: ShareOptionItem): Boolean =
        oldItem.optionType == newItem.optionType

}
