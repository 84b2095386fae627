/*
 * Holds serializable handled flags for background, ratio and scale, all false by default.
 */
package ai.prinolix.photoeditor.framework.hints

import kotlinx.serialization.Serializable

@Serializable
data class FitPreferences(
    val background: HandledNode = HandledNode(),
    val ratio: HandledNode = HandledNode(),
    val scale: HandledNode = HandledNode()
)
