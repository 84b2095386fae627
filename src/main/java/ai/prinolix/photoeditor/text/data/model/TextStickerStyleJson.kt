/*
 * Serializable wrapper that holds a list of text sticker styles.
 */
package ai.prinolix.photoeditor.text.data.model

import kotlinx.serialization.Serializable

/**
 * Encoded data must put the list under a "styles" key.
 */
@Serializable
class TextStickerStyleJson(
    val styles: List<TextStickerStyle>,
)
