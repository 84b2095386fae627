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
import kotlin.jvm.internal.h0_2
import provider.DataProvider
import json.model.JsonCodec
import serialization.JsonCodecImpl

/**
 * Builds preset styles from two bundled JSON assets. A parameter of true clears the premium flag
 * on every style.
 */
class TextStyleLoader(
  private val context: Context,
  private val basePath: String,
  jsonParser: JsonCodecImpl
) : DataProvider<Boolean?, List<PresetStyle>> {

  private val jsonParser: JsonCodec = jsonParser

  /**
   * If either asset read returns null, the result is an empty list, never a partial one.
   */
  override suspend fun load(parameters: Boolean?): List<PresetStyle> {
    // Parse the text font json list.
    val fontList = h0_2.l(context, Secrets.fontsJsonPath)?.let { textFontJson ->
      jsonParser.decode(FontJson.serializer(), textFontJson).categories
    } ?: return emptyList()
    
    // Parse the text sticker style json list.
    val textStyleList = h0_2.l(context, Secrets.textStylesJsonPath)?.let { textStyleJson ->
      jsonParser.decode(TextStickerStyleJson.serializer(), textStyleJson).styles
    } ?: return emptyList()

    return textStyleList.map { style ->
      // Extract the font category and font item from the font list.
      val textFont = style.styleProperties.textFont
      // When ids repeat, the first matching category and font win. No match gives null and the
      // default font below.
      val fontCategory = fontList.firstOrNull { it.categoryId == textFont.categoryId }
      val fontItem = fontCategory?.fontItems?.firstOrNull { it.fontId == textFont.fontId }

      // Missing categories or fonts fall back to the bundled default font.
      val font = Font(
        fontCategory?.categoryId ?: "ss",
        fontItem?.fontId ?: 6,
        fontCategory?.name ?: "Sans Serif",
        "$basePath/text/Fonts/${fontCategory?.name ?: "Sans Serif"}/${fontItem?.fileName ?: "KeepCalm.ttf"}",
        fontItem?.displayName ?: "Keep Calm"
      )

      val properties = style.styleProperties
      val textGradient = properties.textGradient
      val backgroundGradient = properties.backgroundGradient
      val shadow = properties.shadow
      val stroke = properties.stroke
      val spacing = properties.spacing

      // A parameter of false or null keeps each style's own premium flag.
      PresetStyle(
        style.styleId,
        if (parameters == true) false else style.isPremium,
        style.name,
        font,
        Gradient(textGradient.startColor, textGradient.endColor),
        Gradient(backgroundGradient.startColor, backgroundGradient.endColor),
        Stroke(stroke.width, stroke.color, stroke.width > 0),
        Shadow(shadow.isEnabled, shadow.blur, shadow.offsetX, shadow.offsetY),
        Positioning(properties.alignment, spacing.letterSpacing, spacing.lineSpacing)
      )
    }
  }

  companion object
}
