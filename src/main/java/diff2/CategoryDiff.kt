/*
 * Tells DiffUtil that two demo media models are the same item when their ids match, and unchanged
 * when they are equal.
 */
package diff2

import androidx.recyclerview.widget.DiffUtil
import demo.media.DemoMediaUiModel

object CategoryDiff : DiffUtil.ItemCallback<DemoMediaUiModel>() {
    override fun areContentsTheSame(oldItem: DemoMediaUiModel, newItem: DemoMediaUiModel): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: DemoMediaUiModel, newItem: DemoMediaUiModel): Boolean {
        return oldItem.id == newItem.id
    }
}
