/*
 * Joins preset categories with preset text styles: loadCategories loads every style and every
 * category model, then turns each model into one PresetCategory, keeping the models' order.
 */
package preset.ui

import ai.prinolix.photoeditor.text.ui.preset.model.PresetCategory
import ai.prinolix.photoeditor.text.ui.preset.model.PresetItem
import app.text.assets.PresetListLoader
import app.text.assets.TextStyleLoader

class PresetCategoryRepository(
  private val categoryLoader: PresetListLoader,
  private val styleLoader: TextStyleLoader
) {

  /**
   * Styles are loaded with a null parameter, so their own premium flags stay; isPremiumUser clears
   * only the items' flags. A preset whose styleId matches no style is dropped, and a model with
   * null items gets an empty list.
   */
  suspend fun loadCategories(isPremiumUser: Boolean): List<PresetCategory> {

    val presetStyles   = styleLoader.load(null)
    val categoryModels = categoryLoader.load(null)

    return categoryModels.flatMap { model ->
      listOf(
        PresetCategory(
          presetCategoryId = model.id,
          presetName       = model.category,
          presetItems      = model.items?.mapNotNull { preset ->
            presetStyles.find { it.id == preset.styleId }?.let { style ->
              PresetItem(
                id        = preset.id,
                text      = preset.text,
                style     = style,
                asset     = preset.asset,
                isPremium = if (isPremiumUser) false else preset.isPremium // Ignore premium
              )
            }
          } ?: emptyList()
        )
      )
    }
  }

  companion object
}
