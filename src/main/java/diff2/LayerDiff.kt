/*
 * Matches media by name and path, and treats matched items as unchanged only when they are equal.
 */
package diff2

import androidx.recyclerview.widget.DiffUtil
import app.media.model.Media

object LayerDiff : DiffUtil.ItemCallback<Media>() {
    override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean {
        // A shared name with different paths is a new item.
        return oldItem.name == newItem.name && oldItem.path == newItem.path;
    }
}
