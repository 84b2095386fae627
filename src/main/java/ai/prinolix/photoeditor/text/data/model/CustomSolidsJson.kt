/*
 * Wraps the solids array of a JSON document as CustomColor entries.
 */
package ai.prinolix.photoeditor.text.data.model

import kotlinx.serialization.Serializable

@Serializable
class CustomSolidsJson(
    val solids: List<CustomColor>
)
