/*
 * Compares strings by value for both checks, so an edited string counts as removed and re-added.
 */
package diff2

import androidx.recyclerview.widget.DiffUtil

object StringDiff : DiffUtil.ItemCallback<String>() {
    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
