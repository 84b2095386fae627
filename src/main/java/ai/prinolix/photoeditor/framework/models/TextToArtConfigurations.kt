/*
 * Serializable list of TextToArtConfiguration entries; configurations has no default, so decoding
 * needs it.
 */
package ai.prinolix.photoeditor.framework.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("TextToArtConfigurations")
data class TextToArtConfigurations(
    val configurations: List<TextToArtConfiguration>
)
