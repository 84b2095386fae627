/*
 * Acts as a function callback that swaps the fragment's category adapter items for a new list and
 * redraws the whole list.
 */
package app.google.nav

import ai.prinolix.custom.data.models.CategoryBO
import ai.prinolix.custom.ui.google.GoogleGalleryFragment

class CategoryListHandler(private val fragment: GoogleGalleryFragment) :
    (List<CategoryBO>) -> Unit {

    override fun invoke(categoryList: List<CategoryBO>) {
        val adapter = fragment.categoryAdapter
        adapter.items = categoryList
        adapter.notifyDataSetChanged()
    }
}
