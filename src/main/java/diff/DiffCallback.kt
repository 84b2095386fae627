package diff

import androidx.recyclerview.widget.DiffUtil

/**
 * List diffing from two comparisons: [sameItem] tells whether two entries stand for the same item,
 * [sameContents] whether that item's shown data is unchanged.
 */
class DiffCallback<T : Any>(
    private val sameItem: (T, T) -> Boolean,
    private val sameContents: (T, T) -> Boolean
) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = sameItem(oldItem, newItem)

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = sameContents(oldItem, newItem)
}

/** Two entries have the same contents when they are equal. */
object SameContents : (Any, Any) -> Boolean {
    override fun invoke(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
