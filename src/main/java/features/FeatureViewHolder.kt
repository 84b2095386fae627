/*
 * Shows a home list row of feature groups as a titled, tabbed pager. bind only stores the title,
 * groups and selection callback in the binding. onAttached later reads those stored groups, feeds
 * them to the pager and links the tabs. onDetached unlinks the tabs, so attach and detach are
 * expected to alternate as the row enters and leaves the window.
 */
package features

import android.util.Log
import app.ui.binding.TabsBinding
import com.google.android.material.tabs.TabLayoutMediator
import home.list.HomeListItemFeature
import home.list.HomeListViewHolder
import home.list.ListItem

class FeatureViewHolder(
    private val binding: TabsBinding,
    featureSelectionListener: (String) -> Unit
) : HomeListViewHolder(binding, featureSelectionListener) {

    private val pager = binding.pager

    private val tabLayoutMediator = TabLayoutMediator(
        binding.tabs,
        pager,
        FeatureTabStrategy()
    )

    override fun bind(item: ListItem) {
        Log.d("ListingViewHolder", "bind: $item")
        // Any other ListItem type is ignored, and the values from the previous bind stay in place.
        val featureGroup = item as? HomeListItemFeature ?: return

        binding.title = featureGroup.title

        binding.items = featureGroup.features

        binding.onPageSelectedListener = featureSelectionListener
    }

    override fun onAttached() {
        binding.items?.let { features ->
            // Feed the features to the pager; the tabs are attached only
            // when there is more than one feature group.
            if (pager.adapter == null) {
                // The adapter is created once per holder and then reused, so a later attach only
                // submits the new list.
                pager.adapter = FeatureAdapter(featureSelectionListener)
            }
            (pager.adapter as? FeatureAdapter)?.submitList(features)

            if (features.size > 1) {
                tabLayoutMediator.attach()
            }
        }
    }

    override fun onDetached() {
        tabLayoutMediator.detach()
    }
}
