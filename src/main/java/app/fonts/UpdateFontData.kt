/*
 * Loads font items for the selected font into the view model, and stops quietly if either step
 * gives null.
 */
package app.fonts

import ai.prinolix.photoeditor.text.ui.editor.editortabs.fonts.FontsViewModel

suspend fun updateFontData(viewModel: FontsViewModel) {
    val font = viewModel.selectedFont.value ?: return
    val fontsItems = viewModel.loadFonts(font) ?: return
    viewModel.updateFontItems(fontsItems)
}
