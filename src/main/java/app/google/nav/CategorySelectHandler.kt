/*
 * Callback that, when a category is picked, has the fragment show results for that category's
 * search query.
 */
package app.google.nav

import ai.prinolix.custom.data.models.CategoryBO
import ai.prinolix.custom.ui.google.GoogleGalleryFragment

class CategorySelectHandler(private val fragment: GoogleGalleryFragment) :
    (CategoryBO) -> Unit {

    override fun invoke(categoryBO: CategoryBO) {
        fragment.showResults(categoryBO.searchQuery)
    }
}
