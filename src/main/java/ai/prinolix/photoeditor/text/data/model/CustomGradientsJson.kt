/*
 * Wraps the gradients array of a JSON document as CustomColor entries.
 */
package ai.prinolix.photoeditor.text.data.model

import kotlinx.serialization.Serializable

@Serializable
class CustomGradientsJson(
    val gradients: List<CustomColor>
)
