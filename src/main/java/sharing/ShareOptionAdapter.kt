/*
 * Shows share options in a RecyclerView list; the ListAdapter diffs submitted lists through
 * ShareOptionDiffCallback, and each row binds its item and the shared listener through data
 * binding.
 */
package sharing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ItemIconBinding

class ShareOptionAdapter(
    private val listener: ShareOptionListener
) : ListAdapter<ShareOptionItem, ShareOptionAdapter.ShareOptionViewHolder>(ShareOptionDiffCallback) {

    override fun onBindViewHolder(holder: ShareOptionViewHolder, position: Int) {
        val shareItem = getItem(position)
        holder.binding.photoItem = shareItem
        holder.binding.styleItem = listener
        // Applies the bindings now so a recycled row doesn't briefly show the previous item.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareOptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row itself.
        val binding: ItemIconBinding = ItemIconBinding.inflate(
            inflater, parent, false
        )
        return ShareOptionViewHolder(binding)
    }

    inner class ShareOptionViewHolder(val binding: ItemIconBinding) : RecyclerView.ViewHolder(binding.root)
}
