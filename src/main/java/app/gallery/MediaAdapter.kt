/*
 * Lists Media items in a RecyclerView. Each row is inflated from FontItemBindingBase, wrapped in a
 * MediaViewHolder, and given the Media at its position.
 */
package app.gallery

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import databinding.FontItemBindingBase
import diff.ItemDiffCallback
import app.album.Media
import utils.inflater
import viewholder.MediaViewHolder

/**
 * The item and content checks come from ItemDiffCallback.
 */
class MediaAdapter : ListAdapter<Media, MediaViewHolder>(ItemDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val inflater = parent.inflater
        val binding: FontItemBindingBase = FontItemBindingBase.inflate(
            inflater, parent, false
        )

        // The holder's second argument is passed as null.
        return MediaViewHolder(binding, null)
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val model = getItem(position)
        with(holder) {
            binding.setMedia(model)
            binding.i()
        }
    }
}
