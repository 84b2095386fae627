package ai.prinolix.photoeditor.framework.hints

import kotlinx.serialization.Serializable

/**
 * Missing keys decode to HandledNode(flag = false), so partial input still parses.
 */
@Serializable
data class StrokePreferences(
    val color: HandledNode = HandledNode(flag = false),
    val size: HandledNode = HandledNode(flag = false),
    val glow: HandledNode = HandledNode(flag = false)
)
