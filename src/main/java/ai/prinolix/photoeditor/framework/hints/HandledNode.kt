/*
 * One serializable handled flag, false unless set, reused by each preference group.
 */
package ai.prinolix.photoeditor.framework.hints

import kotlinx.serialization.Serializable

@Serializable
data class HandledNode(
    val handled: Boolean = false
)
