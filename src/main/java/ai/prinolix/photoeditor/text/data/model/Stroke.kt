/*
 * Serializable text outline made of a size and a colour string read from the key "color".
 */
package ai.prinolix.photoeditor.text.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Stroke(
    val size: Int = 0,
    @SerialName("color")
    val strokeColor: String = "00ffffff"
)
