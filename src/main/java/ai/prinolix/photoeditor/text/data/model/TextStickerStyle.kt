/*
 * Serializable preset text style with sample text, a premium flag, an asset string and nested
 * style properties.
 */
package ai.prinolix.photoeditor.text.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The properties key decodes into StyleProperties, and absent keys use these defaults.
 */
@Serializable
data class TextStickerStyle (
    @SerialName("id")
    val id: Int = 0,
    @SerialName("text")
    val text: String = "Aa",
    @SerialName("is_premium")
    val isPremium: Boolean = false,
    @SerialName("asset")
    val asset: String = "",
    @SerialName("properties")
    val stylerProperties: StyleProperties = StyleProperties(),
)
