/*
 * Holds an ItemTagBinding for one RecyclerView row and uses the binding's root as the item view.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.ItemTagBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public final ItemTagBinding binding;

   public ItemViewHolder(ItemTagBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
