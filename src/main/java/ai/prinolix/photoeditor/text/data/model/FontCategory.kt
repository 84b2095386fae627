/*
 * Every field except fontItems defaults to an empty string, so only the items key is required when
 * decoding.
 */
package ai.prinolix.photoeditor.text.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FontCategory(
    val category: String = "",
    @SerialName("id")
    val categoryId: String = "",
    val sampleText: String = "",
    val sampleFont: String = "",
    @SerialName("items")
    val fontItems: List<FontItem>
)
