package app.recent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.gallery.PhotoItemBinding
import com.velvenia.pictroEdit.R
import recent.PhotoItem

/**
 * The row of recently used images of a custom source; a tap on one reports it to [onPhotoClick].
 * Observers replace [categories] and then notify the adapter.
 */
class RecentCategoryAdapter(private val onPhotoClick: (PhotoItem) -> Unit) :
    RecyclerView.Adapter<RecentCategoryAdapter.PhotoViewHolder>() {

    var categories = emptyList<PhotoItem>()

    class PhotoViewHolder(val binding: PhotoItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding: PhotoItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_recent, parent, false)
        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val photo = categories[position]
        holder.binding.setItem(photo)
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { onPhotoClick(photo) }
    }
}
