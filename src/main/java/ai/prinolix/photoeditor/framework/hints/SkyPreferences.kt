package ai.prinolix.photoeditor.framework.hints

import kotlinx.serialization.Serializable

/**
 * Each key is optional when decoding; a missing one gets its own HandledNode with flag false.
 */
@Serializable
data class SkyPreferences(
    val adjustment: HandledNode = HandledNode(flag = false),
    val sky: HandledNode = HandledNode(flag = false),
    val tone: HandledNode = HandledNode(flag = false),
    val shift: HandledNode = HandledNode(flag = false),
    val horizon: HandledNode = HandledNode(flag = false),
    val details: HandledNode = HandledNode(flag = false),
    val opacity: HandledNode = HandledNode(flag = false),
)
