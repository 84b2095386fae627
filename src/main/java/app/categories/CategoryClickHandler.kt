/*
 * Turns a clicked row index into its category and hands it to the adapter's callback.
 */
package app.categories

class CategoryClickHandler(val adapter: CategoryAdapter)
    : (Int) -> Unit {
    override fun invoke(index: Int) {
        val clickedCategory = adapter.categories[index]
        adapter.onCategoryClick(clickedCategory)
    }
}
