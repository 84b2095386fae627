/*
 * Binds each paged PhotoBO to an inflated grid cell: Glide loads its thumb into the cell's image,
 * and a tap on the cell goes to the listener. PhotoDiff lets paging match photos by id from one
 * page load to the next.
 */
package adapters

import ai.prinolix.custom.data.models.PhotoBO
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.gallery.ItemGalleryBinding
import com.bumptech.glide.Glide

/**
 * The paged grid of a Pixabay or Unsplash search: each photo's thumbnail; a tap reports the photo
 * to [clickListener].
 */
class GalleryAdapter : PagingDataAdapter<PhotoBO, GalleryAdapter.PhotoViewHolder>(PhotoDiff) {

    /**
     * Read at tap time, so it can be set or replaced after the cells are bound.
     */
    var clickListener: ((PhotoBO) -> Unit)? = null

    class PhotoViewHolder(val binding: ItemGalleryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder =
        PhotoViewHolder(ItemGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        /**
         * Paging yields null for a placeholder that has not loaded yet, and the cell is then left
         * unbound.
         */
        val photo = getItem(position) ?: return
        Glide.with(holder.binding.photoImage).load(photo.thumb).into(holder.binding.photoImage)
        holder.binding.root.setOnClickListener { clickListener?.invoke(photo) }
    }

    private object PhotoDiff : DiffUtil.ItemCallback<PhotoBO>() {
        override fun areItemsTheSame(oldItem: PhotoBO, newItem: PhotoBO) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: PhotoBO, newItem: PhotoBO) = oldItem == newItem
    }
}
