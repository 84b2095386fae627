/*
 * Serializable text shadow settings: a visibility flag, an x/y offset and a blur strength.
 */
package ai.prinolix.photoeditor.text.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isApplied is stored under the key visible.
 */
@Serializable
data class TextShadow(
    @SerialName("visible")
    val isApplied: Boolean = false,
    @SerialName("x")
    val x: Int = 0,
    @SerialName("y")
    val y: Int = 0,
    @SerialName("blur")
    val blurIntensity: Int = 0,
)
