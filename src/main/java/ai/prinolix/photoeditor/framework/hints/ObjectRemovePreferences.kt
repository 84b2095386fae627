/*
 * Holds one serializable handled flag for selected, false by default.
 */
package ai.prinolix.photoeditor.framework.hints

import kotlinx.serialization.Serializable

@Serializable
data class ObjectRemovePreferences(
    val selected: HandledNode = HandledNode()
)
