/*
 * Holds a photo item's binding for an option row, and the constructor makes the holder its row's
 * click listener, so taps reach the callback.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.gallery.PhotoItemBinding;

import app.functions.UnaryFunction;

import functional.Unit;

public final class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final PhotoItemBinding binding;
    public final UnaryFunction<Integer, Unit> onItemClick;

    public OptionViewHolder(PhotoItemBinding binding, UnaryFunction<Integer, Unit> onItemClick
    ) {
        super(binding.root);
        this.binding = binding;
        this.onItemClick = onItemClick;
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // A tap that lands while the item is being removed or detached passes
        // RecyclerView.NO_POSITION (-1) through unchanged.
        Integer position = getAbsoluteAdapterPosition();
        this.onItemClick.invoke(position);
    }
}
