/*
 * Lists Media items for the user gallery. Every holder receives the same view model given at
 * construction, while each bind sets only the Media for its position and flushes the binding.
 */
package app.gallery

import ai.prinolix.custom.ui.usergallery.UserGalleryViewModel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.gallery.ItemCustomGalleryExtendedMediaBinding
import diff.DiffCallback
import diff.SameContents
import app.album.Media
import viewholder.ExtendedMediaViewHolder

/**
 * Items are matched by contentUri, so two Media with the same URI are treated as one row.
 */
class UserMediaAdapter(
    private val viewModel: UserGalleryViewModel
) : ListAdapter<Media, ExtendedMediaViewHolder>(DiffCallback({ a, b -> a.contentUri == b.contentUri }, SameContents)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtendedMediaViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCustomGalleryExtendedMediaBinding.inflate(
            inflater, parent, false
        )

        return ExtendedMediaViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(holder: ExtendedMediaViewHolder, position: Int) {
        val model = getItem(position)
        with(holder) {
            binding.setMedia(model)
            // Pushes the new Media into the views immediately.
            binding.executePendingBindings()
        }
    }
}
