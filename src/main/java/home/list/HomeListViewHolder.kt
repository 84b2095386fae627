/*
 * Base class for the home list's holders. The adapter calls bind for each position and forwards
 * window attach and detach, which do nothing by default.
 */
package home.list

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class HomeListViewHolder(
    binding: ViewDataBinding,
    protected val featureSelectionListener: ((featureUid: String) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: ListItem)
    open fun onAttached(){}
    open fun onDetached(){}
}
