/*
 * Sticker group and its items; absent id decodes as 0, absent isPremium as false.
 */
package ai.prinolix.photoeditor.sticker.data.model

import kotlinx.serialization.Serializable

@Serializable
data class StickerEffectList (
        val id: Int = 0,
        val name: String,
        val isPremium: Boolean = false,
        val tag:String,
        val thumb: String,
        val color: String,
        val items: List<StickerEffectItem>
)
