package viewholder

import androidx.recyclerview.widget.RecyclerView
import app.binding.gallery.ItemCustomGalleryExtendedMediaBinding
import selection.MediaSelectionListener

/** Holder of one photo of the user gallery; a tap picks the photo through [listener]. */
class ExtendedMediaViewHolder(
    val binding: ItemCustomGalleryExtendedMediaBinding,
    listener: MediaSelectionListener
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener { binding.media?.let(listener::onMediaSelected) }
    }
}
