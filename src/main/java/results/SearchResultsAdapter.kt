/*
 * Binds ItemState results into data-bound grid cells. Submitted lists are diffed through
 * ResultDiff, so only cells whose item changed are rebound.
 */
package results

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.gallery.ImageItemBinding
import app.google.nav.ItemClickHandler
import com.velvenia.pictroEdit.R
import items.ItemState

/**
 * The grid of a Google image search: each result's thumbnail, marked when premium; a tap goes to
 * [clickHandler].
 */
class SearchResultsAdapter(private val clickHandler: ItemClickHandler) :
    ListAdapter<ItemState, SearchResultsAdapter.ResultViewHolder>(ResultDiff) {

    class ResultViewHolder(val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val binding: ImageItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.gsearch_item_image, parent, false)
        /**
         * The handler is the same for every row, so it is set once when the holder is created;
         * only the item changes on rebind.
         */
        binding.setClickHandler(clickHandler)
        return ResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        holder.binding.setItemState(getItem(position))
        // Applies the new item at once rather than on the next frame, so a recycled cell is
        // updated before it is drawn.
        holder.binding.executePendingBindings()
    }

    private object ResultDiff : DiffUtil.ItemCallback<ItemState>() {
        /**
         * Rows match by id. A row with the same id but any changed field, such as isPremium, is
         * rebound in place rather than replaced.
         */
        override fun areItemsTheSame(oldItem: ItemState, newItem: ItemState) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ItemState, newItem: ItemState) = oldItem == newItem
    }
}
