/*
 * Identifies albums by name and folder. Contents match only if the models are equal and hold equal
 * media counts.
 */
package diff2

import androidx.recyclerview.widget.DiffUtil
import demo.media.AlbumUiModel

object PhotoItemDiff : DiffUtil.ItemCallback<AlbumUiModel>() {
    override fun areContentsTheSame(oldItem: AlbumUiModel, newItem: AlbumUiModel): Boolean {
        // The size check can only turn a match into a change, never the reverse.
        return oldItem == newItem && oldItem.album.mediaList.size == newItem.album.mediaList.size
    }

    override fun areItemsTheSame(oldItem: AlbumUiModel, newItem: AlbumUiModel): Boolean {
        return oldItem.album.name == newItem.album.name &&
                oldItem.album.folder == newItem.album.folder
    }
}
