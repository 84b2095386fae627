/*
 * RecyclerView row holder that keeps a TextBinding, with that binding's root as the item view.
 */
package app.media.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextBinding;

public final class ToolViewHolder extends RecyclerView.ViewHolder {

    public final TextBinding binding;

    public ToolViewHolder(TextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
