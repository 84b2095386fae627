/*
 * Marks the tapped category as selected in fontCategories, clears the previous selection, asks the
 * view model to fetch that category's fonts, and publishes the rebuilt list. A null list stays
 * null.
 */
package app.fonts

import ai.prinolix.photoeditor.text.ui.editor.editortabs.fonts.FontsViewModel
import font.picker.FontCat as FontCategory

suspend fun onCategorySelectCoroutine(viewModel: FontsViewModel, selectedCategory: FontCategory) {
    val allCategoriesLiveData = viewModel.fontCategories
    val categories = allCategoriesLiveData.value ?: run {
        allCategoriesLiveData.value = null
        return
    }
    val updatedCategories = mutableListOf<FontCategory>()
    categories.forEach { category ->
        val needToUpdate = category.let { fontCategory ->
            val selected = !fontCategory.isSelected && fontCategory.categoryId == selectedCategory.categoryId
            if (selected) {
                viewModel.fontsByCategory[fontCategory.categoryId]?.let { fontItems ->
                    viewModel.fetchFonts(fontItems)
                }
            }
            selected
        }

        updatedCategories.add(category.takeIf { !needToUpdate } ?: category.copy(isSelected = true))

        // Example: if A is selected and B is tapped, B becomes selected, its fonts are fetched,
        // and A is copied with isSelected false. Tapping A again, when it equals the list entry,
        // changes nothing and fetches nothing.
        if (!needToUpdate && category.isSelected && category != selectedCategory) {
            updatedCategories[updatedCategories.lastIndex] = updatedCategories.last().copy(isSelected = false)
        }
    }

    allCategoriesLiveData.value = updatedCategories
}
