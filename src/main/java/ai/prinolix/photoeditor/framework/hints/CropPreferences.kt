/*
 * Holds serializable handled flags for crop, rotate and flip, each false by default.
 */
package ai.prinolix.photoeditor.framework.hints

import kotlinx.serialization.Serializable

@Serializable
data class CropPreferences(
    val crop: HandledNode = HandledNode(),
    val rotate: HandledNode = HandledNode(),
    val flip: HandledNode = HandledNode()
)
