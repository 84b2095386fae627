/*
 * Pushes each new category list into the fragment's adapter, replacing its items wholesale and
 * redrawing every row; an empty list clears them.
 */
package app.gallery2

import ai.prinolix.custom.data.models.CategoryBO
import ai.prinolix.custom.ui.gallery.GalleryFragment

class CategoryListObserver(
    private val fragment: GalleryFragment,
) : Function1<List<CategoryBO>, Unit> {

    override fun invoke(categories: List<CategoryBO>) {
        val categoryAdapter = fragment.categoryAdapter
        categoryAdapter.items = categories
        categoryAdapter.notifyDataSetChanged()
    }
}
