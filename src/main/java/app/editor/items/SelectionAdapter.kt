/*
 * Shows FeatureItem lists in a RecyclerView through ListAdapter, diffing them with
 * ItemDiffCallback. Each item's view type is the ordinal of its EffectItemType. onCreateViewHolder
 * maps that ordinal back to the type to build the binding, and onBindViewHolder then sets the item
 * and the selection listener on it.
 */
package app.editor.items

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureItem

class SelectionAdapter(private val selectionListener: SelectionListener) : ListAdapter<FeatureItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    interface SelectionListener {
        fun onItemSelected(item: FeatureItem)
    }

    inner class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int) = getItem(position).type.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder.
        val viewHolder = holder as ViewHolder
        val item = getItem(position)
        // Data binding variable ids: 23 holds the item, 39 the selection listener
        viewHolder.binding.setVariable(23, item)
        viewHolder.binding.setVariable(39, selectionListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(EffectItemType.values()[viewType].createBinding(parent))
    }
}
