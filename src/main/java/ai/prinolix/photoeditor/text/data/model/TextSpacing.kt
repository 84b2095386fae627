/*
 * Serializable line and character spacing for text, stored under the keys line and character.
 */
package ai.prinolix.photoeditor.text.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TextSpacing(
    @SerialName("line")
    val lineSpacing: Int = 1,
    @SerialName("character")
    val characterSpacing: Int = 0,
)
