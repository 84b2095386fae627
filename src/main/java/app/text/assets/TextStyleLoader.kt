/*
 * Builds the list of preset text styles from two JSON assets, a font catalogue and a style list.
 * load reads and decodes both with the given Json parser, then maps each style to a PresetStyle.
 * Each style's font is looked up by category id and then font id in the catalogue. A true
 * parameter clears every style's premium flag, while null or false keeps the flag from the JSON.
 */
package app.text.assets

import ai.prinolix.photoeditor.text.data.model.FontJson
import ai.prinolix.photoeditor.text.data.model.TextStickerStyleJson
import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.model.PresetStyle
import ai.prinolix.photoeditor.text.ui.model.Font
import ai.prinolix.photoeditor.text.ui.model.Gradient
import ai.prinolix.photoeditor.text.ui.model.Positioning
import ai.prinolix.photoeditor.text.ui.model.Shadow
import ai.prinolix.photoeditor.text.ui.model.Stroke
import android.content.Context
import app.secrets.Secrets
import provider.DataProvider
import kotlinx.serialization.json.Json

class TextStyleLoader(
  private val context: Context,
  private val basePath: String,
  jsonParser: Json
) : DataProvider<Boolean?, List<PresetStyle>> {

  private val jsonParser: Json = jsonParser

  /**
   * Only a null result from readAssetText gives an empty list; errors thrown by decodeFromString
   * are not caught here and leave load.
   */
  override suspend fun load(parameters: Boolean?): List<PresetStyle> {
    // Parse the text font json list.
    val fontList = context.readAssetText(Secrets.fontsJsonPath)?.let { textFontJson ->
      jsonParser.decodeFromString(FontJson.serializer(), textFontJson).categories
    } ?: return emptyList()
    
    // Parse the text sticker style json list.
    val textStyleList = context.readAssetText(Secrets.textStylesJsonPath)?.let { textStyleJson ->
      jsonParser.decodeFromString(TextStickerStyleJson.serializer(), textStyleJson).styles
    } ?: return emptyList()

    return textStyleList.map { style ->
      // Extract the font category and font item from the font list.
      val textFont = style.stylerProperties.textFont
      val fontCategory = fontList.firstOrNull { it.categoryId == textFont.categoryId }
      // fontItem is null when either lookup fails, and firstOrNull takes the first match if ids
      // repeat. With no font item, the path below uses the Sans Serif folder and KeepCalm.ttf even
      // if the category was found, so the folder and file name fall back together.
      val fontItem = fontCategory?.fontItems?.firstOrNull { it.fontId == textFont.fontId }

      // Missing categories or fonts fall back to the bundled default font.
      val font = Font(
        fontCategory?.categoryId ?: "ss",
        fontCategory?.category ?: "Sans Serif",
        fontItem?.fontId ?: 6,
        "$basePath/text/Fonts/${fontItem?.let { fontCategory?.category } ?: "Sans Serif"}/${fontItem?.fontName ?: "KeepCalm.ttf"}",
        fontItem?.sampleText ?: "Keep Calm"
      )

      val properties = style.stylerProperties
      val textGradient = properties.foregroundColor
      val backgroundGradient = properties.backgroundColor
      val shadow = properties.shadow
      val stroke = properties.stroke
      val spacing = properties.textSpacing

      // A stroke counts as applied only when its size is above zero, so size 0 gives an unapplied
      // stroke; the shadow keeps its own isApplied flag.
      PresetStyle(
        style.id,
        if (parameters == true) false else style.isPremium,
        style.asset,
        font,
        Gradient(textGradient.startColor, textGradient.endColor),
        Gradient(backgroundGradient.startColor, backgroundGradient.endColor),
        Stroke(stroke.size > 0, stroke.size, stroke.strokeColor),
        Shadow(shadow.isApplied, shadow.x, shadow.y, shadow.blurIntensity),
        Positioning(properties.textAlignment, spacing.lineSpacing, spacing.characterSpacing)
      )
    }
  }

  companion object
}
