package app.fonts

import ai.prinolix.photoeditor.text.ui.editor.editortabs.fonts.FontsViewModel
import ai.prinolix.photoeditor.text.ui.model.Font
import font.picker.FontItem

/**
 * Turns a tapped font item into the new selectedFont and takes the category name from
 * fontCategories. Nothing happens if no font is selected yet, if the item has the same font and
 * category ids as the current font, or if its category is missing.
 */
suspend fun onFontSelectCoroutine(viewModel: FontsViewModel, fontItem: FontItem) {
    val font = viewModel.selectedFont.value ?: return
    if (font.fontId != fontItem.fontId || font.categoryId != fontItem.categoryId) {
        val category = viewModel.fontCategories.value?.firstOrNull { it.categoryId == fontItem.categoryId } ?: return
        viewModel.selectedFont.value = Font(
            categoryId = category.categoryId,
            fontId = fontItem.fontId,
            category = category.category,
            font = fontItem.fontPath,
            sampleText = fontItem.sampleText,
        )
    }
}
