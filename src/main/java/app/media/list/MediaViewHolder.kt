package app.media.list

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MediaItemBinding
import demo.media.DemoMediaUiModel

/**
 * The RecyclerView View Holder to display a media item.
 */
class MediaViewHolder(
  val binding: MediaItemBinding,
  val itemClickListener: (DemoMediaUiModel) -> Unit
) : RecyclerView.ViewHolder(binding.root)
