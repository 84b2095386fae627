/*
 * Serializable named boolean flag whose fields default to null, so either may be absent.
 */
package ai.prinolix.photoeditor.framework.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("TextToArtConfiguration")
data class TextToArtConfiguration(
    val name: String?=null,
    val value: Boolean?=null
)
