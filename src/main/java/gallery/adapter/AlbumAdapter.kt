/*
 * Lists AlbumUiModel rows in a RecyclerView, diffing them with PhotoItemDiff. Each row is a
 * PhotoViewHolder over an inflated ImageItemBinding. On bind, the row's model and the shared album
 * listener go in through binding variables, which are then flushed at once.
 */
package gallery.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.framework.utils.getInflater
import app.gallery.support.AlbumSelectListener
import app.media.list.PhotoViewHolder
import app.ui.binding.ImageItemBinding
import demo.media.AlbumUiModel
import diff2.PhotoItemDiff

class AlbumAdapter(
    private val selectedAlbum: AlbumSelectListener
) : ListAdapter<AlbumUiModel, RecyclerView.ViewHolder>(PhotoItemDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PhotoViewHolder(
            ImageItemBinding.inflate(
                parent.getInflater(), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PhotoViewHolder).binding.apply {
            setItemState(getItem(position))
            setImageSource(selectedAlbum)
            // Applies the new values now, so a recycled row does not briefly show its previous
            // item.
            executePendingBindings()
        }
    }
}
