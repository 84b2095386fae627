package app.gallery

import album.AlbumItem
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import databinding.ResourceHandle
import diff.ProjectDiffCallback
import app.ui.listeners.AlbumSelectionListener
import utils.inflater
import viewholder.AlbumViewHolder
import viewmodel.GalleryViewModel

class AlbumAdapter(
    selectedAlbum: GalleryViewModel
) : ListAdapter<AlbumItem, AlbumViewHolder>(ProjectDiffCallback) {

    /**
     * Stored as the listener interface, so the view model passed in must implement
     * AlbumSelectionListener.
     */
    private val selectedAlbum: AlbumSelectionListener = selectedAlbum

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val inflater = parent.inflater
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding: ResourceHandle = ResourceHandle.inflate(
            inflater, parent, false
        )

        return AlbumViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        // getItem reads from the list last submitted to this adapter.
        val model = getItem(position)
        val listener = selectedAlbum
        with(holder) {
            binding.setAlbum(model)
            binding.setSelectedAlbum(listener)
            binding.i()
        }
    }
}
