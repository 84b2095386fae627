/*
 * Font entry decoded from JSON, where keys id and font fill fontId and fontName.
 */
package ai.prinolix.photoeditor.text.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FontItem(

    @SerialName("id")
    val fontId: Int,

    @SerialName("font")
    val fontName: String,

    val sampleText: String
)
