/*
 * Holds a text font choice as a serializable category string and numeric font id.
 */
package ai.prinolix.photoeditor.text.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys absent from the input take these defaults when decoded.
 */
@Serializable
data class TextFont(
    @SerialName("category_id")
    val categoryId: String = "sr",
    @SerialName("font_id")
    val fontId: Int = 1,
)
