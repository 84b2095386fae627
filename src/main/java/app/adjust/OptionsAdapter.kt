/*
 * Shows adjust options in a RecyclerView through ListAdapter, which diffs submitted lists with
 * OptionDiffCallback. On bind, applied sets the icon's activated state and selected sets its
 * selected state. Icon and title are tinted by selection, and clicks go to selectListener, which
 * each holder carries from the adapter.
 */
package app.adjust

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adjust2.AdjustUiModel
import colors.ColorsHolder
import app.databinding.ItemBinding
import com.velvenia.pictroEdit.R

class OptionsAdapter(
    private val selectListener: (AdjustUiModel) -> Unit
) : ListAdapter<AdjustUiModel, OptionsAdapter.OptionViewHolder>(OptionDiffCallback) {

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            appliedStateIcon.setImageResource(item.icon)
            titleView.text = item.name
            iconView.isActivated = item.applied
            iconView.isSelected = item.selected
            // Uses the selection just assigned: a selected item gets primary blue for both the
            // icon tint and the title, and any other item gets white.
            val colorStateList = if (iconView.isSelected) {
                ColorsHolder.getColor(root.context, R.color.primary_blue)
            } else {
                ColorsHolder.getColor(root.context, R.color.white)
            }
            appliedStateIcon.imageTintList = colorStateList
            titleView.setTextColor(colorStateList)
        }
        // Set on every bind, so a recycled holder reports the item it now shows and not the one it
        // was created for.
        holder.binding.root.setOnClickListener { holder.selectListener(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the view itself.
        val binding = ItemBinding.inflate(
            inflater,
            parent,
            false
        )
        return OptionViewHolder(binding, selectListener)
    }

    class OptionViewHolder(
        val binding: ItemBinding,
        val selectListener: (AdjustUiModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)
}
