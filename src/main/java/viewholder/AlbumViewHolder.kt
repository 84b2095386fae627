package viewholder

import androidx.recyclerview.widget.RecyclerView
import app.binding.gallery.AlbumItemBaseBinding

/** Holder of one album of the user gallery's album list. */
class AlbumViewHolder(val binding: AlbumItemBaseBinding) : RecyclerView.ViewHolder(binding.root)
