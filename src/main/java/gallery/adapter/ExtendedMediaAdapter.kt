/*
 * Lists Media items as ItemViewHolder rows over a DualImageBinding, diffing them with LayerDiff.
 * The GalleryViewModel given at construction is passed to every holder as its click listener.
 * Binding only sets the row's Media model and runs pending bindings immediately.
 */
package gallery.adapter

import ai.prinolix.photoeditor.home.gallery.ui.GalleryViewModel
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.framework.utils.getInflater
import app.media.list.ItemViewHolder
import app.media.model.Media
import app.ui.binding.DualImageBinding
import diff2.LayerDiff

class ExtendedMediaAdapter(
    private val clickListener: GalleryViewModel
) : ListAdapter<Media, RecyclerView.ViewHolder>(LayerDiff) {

    /**
     * Every position reports type 2, the only holder type this adapter creates.
     */
    override fun getItemViewType(position: Int) = VIEW_TYPE_EXTENDED_MEDIA

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            DualImageBinding.inflate(
                parent.getInflater(),
                parent, false
            ),
            clickListener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).binding.apply {
            // Items come from the ListAdapter's current list, so position must be within the
            // submitted list's size.
            setItemModel(getItem(position))
            executePendingBindings()
        }
    }

    companion object {
        private const val VIEW_TYPE_EXTENDED_MEDIA = 2
    }
}
