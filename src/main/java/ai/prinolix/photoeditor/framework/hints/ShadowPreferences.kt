/*
 * Groups three serializable HandledNode entries, for shadow color, opacity and soft, each
 * defaulting to handled = false.
 */
package ai.prinolix.photoeditor.framework.hints

import kotlinx.serialization.Serializable

@Serializable
data class ShadowPreferences(
    val color: HandledNode = HandledNode(handled = false),
    val opacity: HandledNode = HandledNode(handled = false),
    val soft: HandledNode = HandledNode(handled = false)
)
