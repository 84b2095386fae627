/*
 * Shows crop options in a RecyclerView. Each item's EvdaLinType ordinal is its view type, and
 * onCreateViewHolder maps that ordinal back to the type that inflates the data-binding layout.
 * Each holder then binds the item together with the selection listener, so the layout's click
 * handlers can call onFeatureSelected. List updates are diffed with EditItemDiffCallback.
 */
package ai.prinolix.photoeditor.ucrop

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.crop.EditItemDiffCallback
import evdalin.EvdaLinItem
import evdalin.EvdaLinType

class CropEffectAdapter(selectionListener: CropViewModel) :
    ListAdapter<EvdaLinItem, RecyclerView.ViewHolder>(EditItemDiffCallback()) {

    private val selectionListener: SelectionListener = selectionListener


    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder).bind(getItem(position))
    }


    /**
     * viewType is always an ordinal from getItemViewType, so EvdaLinType.values()[viewType]
     * recovers the same type that item was given.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater =
            EvdaLinType.values()[viewType].inflate(parent)

        return BindingViewHolder(layoutInflater)
    }

    inner class BindingViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(effect: EvdaLinItem) {
            with(binding) {
                // data-binding variable ids of the feature item and the listener
                setVariable(23, effect)
                setVariable(39, selectionListener)
                // Applies the new variables at once instead of on the next frame, so a recycled
                // row does not briefly show its previous item.
                executePendingBindings()
            }
        }
    }

    /**
     * Interface used to pass events to the handlers set in the data-binding layouts
     *
     */
    interface SelectionListener {
        fun onFeatureSelected(featureItem: EvdaLinItem)
    }

    companion object
}
