/*
 * Serializable record of one demo image: a numeric id and two strings, thumbnail and asset.
 */
package ai.prinolix.photoeditor.domain.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("DemoImage")
data class DemoImage(
    val id: Long,
    val thumbnail: String,
    val asset: String
)
