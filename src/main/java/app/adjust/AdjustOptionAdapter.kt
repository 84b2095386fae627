/*
 * Shows adjustment options as list rows, with ListAdapter diffing submitted lists through
 * ItemDiffCallback. Each created holder carries the adapter's select callback, and each bind
 * writes the item's icon, name, applied and selected states into the row.
 */
package app.adjust

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import app.adjust2.SubAdjustUiModel
import app.databinding.ItemBinding
import com.velvenia.pictroEdit.R
import colors.ColorsHolder

class AdjustOptionAdapter(private val selectListener: (SubAdjustUiModel) -> Unit) :
    ListAdapter<SubAdjustUiModel, OptionViewHolder>(ItemDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder{

        // Inflated without attaching (false), so RecyclerView adds the row to the parent itself.
        val binding = DataBindingUtil.inflate<ItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_adjust_option, parent,
            false
        )

        return OptionViewHolder(binding, selectListener)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.apply {

            appliedStateIcon.setImageResource(item.icon)

            titleView.text = item.name

            iconView.isActivated = item.applied

            iconView.isSelected = item.selected

            // Selected rows tint both the icon and the title primary_blue, and all others white.
            val tint: ColorStateList = if (item.selected)
                ColorsHolder.getColor(root.context, R.color.primary_blue)
            else
                ColorsHolder.getColor(root.context, R.color.white)

            appliedStateIcon.imageTintList = tint

            titleView.setTextColor(tint)

            // Set again on every bind, so a recycled row reports the item it now shows.
            root.setOnClickListener { holder.selectListener(item) }
        }
    }
}
