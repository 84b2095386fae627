package ai.prinolix.photoeditor.framework.hints

import kotlinx.serialization.Serializable

/**
 * Missing keys decode to HandledNode(handled = false), so partial input still parses.
 */
@Serializable
data class StrokePreferences(
    val color: HandledNode = HandledNode(handled = false),
    val size: HandledNode = HandledNode(handled = false),
    val glow: HandledNode = HandledNode(handled = false)
)
