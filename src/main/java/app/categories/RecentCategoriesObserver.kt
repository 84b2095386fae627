/*
 * Shows the recent section and fills its adapter when the recent list has items. If the binding is
 * null, the views are left alone but the adapter is still updated.
 */
package app.categories

import ai.prinolix.custom.ui.categories.CategoryFragment
import android.view.View
import recent.PhotoItem

/**
 * Populates the recent categories UI whenever a change is emitted by categories source.
 */
class RecentCategoriesObserver(val fragment: CategoryFragment) : (List<PhotoItem>) -> Unit {

    override fun invoke(recentCategories: List<PhotoItem>) {
        // An empty list returns early, so the header and list keep their previous visibility and
        // the adapter keeps its old items.
        if(recentCategories.isEmpty()) {
            return
        }
        fragment.binding?.recentTextView?.apply {
            visibility = View.VISIBLE
        }
        fragment.binding?.recentRecyclerView?.apply {
            visibility = View.VISIBLE
        }
        fragment.run {
            recentAdapter.categories = recentCategories
            recentAdapter.notifyDataSetChanged()
        }
    }
}
