/*
 * Shows album items in a RecyclerView. Each row is inflated from its binding and wrapped in an
 * AlbumViewHolder, then bound to the AlbumItem at its position. Every row shares the one selection
 * listener given at construction.
 */
package app.gallery

import app.gallery.model.AlbumItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.gallery.AlbumItemBaseBinding as ResourceHandle
import diff.DiffCallback
import diff.SameContents
import app.ui.listeners.AlbumSelectionListener
import viewholder.AlbumViewHolder

/**
 * Rows are matched by album name, so two items with equal album names count as the same row even
 * if their other fields differ.
 */
class AlbumAdapter(
    selectedAlbum: AlbumSelectionListener
) : ListAdapter<AlbumItem, AlbumViewHolder>(DiffCallback({ a, b -> a.album.name == b.album.name }, SameContents)) {

    private val selectedAlbum: AlbumSelectionListener = selectedAlbum

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The attach flag is false because RecyclerView adds the row view itself.
        val binding: ResourceHandle = ResourceHandle.inflate(
            inflater, parent, false
        )

        return AlbumViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        val model = getItem(position)
        val listener = selectedAlbum
        with(holder) {
            binding.setAlbum(model)
            binding.setCallback(listener)
            // Applies the album and callback to the views now rather than on the next frame.
            binding.executePendingBindings()
        }
    }
}
