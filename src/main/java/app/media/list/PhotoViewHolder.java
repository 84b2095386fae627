/*
 * Row holder for a RecyclerView that keeps an ImageItemBinding and uses its root view as the item
 * view.
 */
package app.media.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageItemBinding;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {

    public final ImageItemBinding binding;

    public PhotoViewHolder(ImageItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
