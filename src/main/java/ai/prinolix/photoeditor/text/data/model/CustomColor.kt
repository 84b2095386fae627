/*
 * One color entry decoded by kotlinx.serialization, with the JSON key gradient mapped onto
 * gradientColor.
 */
package ai.prinolix.photoeditor.text.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomColor(
    @SerialName("id")
    val id: Int,
    @SerialName("gradient")
    val gradientColor: GradientColor,
    @SerialName("type")
    val type: String
)
