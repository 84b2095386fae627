/*
 * Receives each category list and logs every entry under the CategoryFragment tag. It then swaps
 * the list into the fragment's category adapter and redraws it.
 */
package app.categories

import ai.prinolix.custom.data.models.CategoryBO
import ai.prinolix.custom.ui.categories.CategoryFragment
import android.util.Log

/**
 * Populates the categories UI whenever a change is emitted by categories source.
 */
class CategoriesObserver(val fragment: CategoryFragment) : (List<CategoryBO>) -> Unit {

    override fun invoke(categories: List<CategoryBO>) {
        categories.forEach { category ->
            Log.d("CategoryFragment", "populateCategories: $category")
        }
        fragment.run categories@{
            categoryAdapter.categories = categories
            // A full refresh is used because the whole list is replaced and no per-item changes
            // are computed.
            categoryAdapter.notifyDataSetChanged()
        }
    }
}
