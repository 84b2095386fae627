/*
 * Feeds ListItem rows to a RecyclerView and builds a holder for each row's FeatureType. The view
 * type is the enum ordinal, which onCreateViewHolder maps back to the factory. The adapter
 * forwards window attach and detach events to the holder.
 */
package home.list

import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class HomeListAdapter(
    private val featureSelectionListener: (featureUid: String) -> Unit,
): ListAdapter<ListItem, RecyclerView.ViewHolder>(HomeListDiffCallback()){

    override fun getItemViewType(position: Int): Int {
        // For example, an item whose factory has ordinal 2 reports type 2, and onCreateViewHolder
        // then uses FeatureType.values()[2] to build its holder.
        return getItem(position).holderFactory.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder must be a HomeListViewHolder; if a factory returns any other type, this
        // cast throws ClassCastException.
        val homeListViewHolder = holder as HomeListViewHolder
        Log.d("HomeAdapter", "onBindViewHolder()")
        homeListViewHolder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        Log.d("HomeAdapter", "onCreateViewHolder()")
        return FeatureType.values()[viewType].createViewHolder(parent, featureSelectionListener)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val homeListViewHolder = holder as HomeListViewHolder
        super.onViewAttachedToWindow(homeListViewHolder)
        // The holder's own hook runs after the framework's handling; by default it does nothing.
        homeListViewHolder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val homeListViewHolder = holder as HomeListViewHolder
        super.onViewDetachedFromWindow(homeListViewHolder)
        homeListViewHolder.onDetached()
    }
}
