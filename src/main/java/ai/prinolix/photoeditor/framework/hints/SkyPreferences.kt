/*
 * Groups seven serializable HandledNode entries, one per sky setting, each starting with handled =
 * false.
 */
package ai.prinolix.photoeditor.framework.hints

import kotlinx.serialization.Serializable

/**
 * Calling the constructor without arguments gives the same all-unhandled value as decoding an
 * empty object.
 */
@Serializable
data class SkyPreferences(
    val adjustment: HandledNode = HandledNode(handled = false),
    val sky: HandledNode = HandledNode(handled = false),
    val tone: HandledNode = HandledNode(handled = false),
    val shift: HandledNode = HandledNode(handled = false),
    val horizon: HandledNode = HandledNode(handled = false),
    val details: HandledNode = HandledNode(handled = false),
    val opacity: HandledNode = HandledNode(handled = false),
)
