/*
 * One sticker's name, thumbnail and asset strings, decoded by kotlinx.serialization; none has a
 * default.
 */
package ai.prinolix.photoeditor.sticker.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("sticker")
data class StickerEffectItem(
        val name: String,
        val thumb: String,
        val asset: String
)
