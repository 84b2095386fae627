/*
 * Shows the home pager's feature groups as pages, picking each page's layout from its FeatureType
 * and binding the group and the tap callback into it through data binding. The view type is the
 * type's ordinal, turned back into the enum when a holder is made, and DiffUtil matches pages by
 * type and id.
 */
package features

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AiFeaturesBaseBinding
import app.ui.binding.AiItemsBaseBinding

/**
 * Pages of the home feature pager: one grid of up to six features per [FeatureGroup]; a tap on a
 * feature passes its name to [featureSelectionListener].
 */
class FeatureAdapter(
    private val featureSelectionListener: (String) -> Unit
) : ListAdapter<FeatureGroup, FeatureAdapter.PageHolder>(GroupDiff) {

    class PageHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The ordinal comes back as viewType in onCreateViewHolder, where FeatureType.entries turns it
     * into the enum again.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = when (FeatureType.entries[viewType]) {
            FeatureType.Feature -> AiItemsBaseBinding.inflate(inflater, parent, false)
            FeatureType.AIFeature -> AiFeaturesBaseBinding.inflate(inflater, parent, false)
        }
        return PageHolder(binding)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // The binding's class follows the view type, so each cast holds only while a Feature group
        // is a FeatureList and an AIFeature group is an AIFeatureList.
        when (val binding = holder.binding) {
            is AiItemsBaseBinding -> {
                binding.setItems(getItem(position) as FeatureGroup.FeatureList)
                binding.setOnPageChanged(featureSelectionListener)
            }
            is AiFeaturesBaseBinding -> {
                binding.setItems(getItem(position) as FeatureGroup.AIFeatureList)
                binding.setOnPageChanged(featureSelectionListener)
            }
        }
        // Applies the bindings now rather than on the next frame, so a reused page does not
        // briefly show its old group.
        holder.binding.executePendingBindings()
    }

    private object GroupDiff : DiffUtil.ItemCallback<FeatureGroup>() {
        override fun areItemsTheSame(oldItem: FeatureGroup, newItem: FeatureGroup) =
            oldItem.type == newItem.type && oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: FeatureGroup, newItem: FeatureGroup) = oldItem == newItem
    }
}
