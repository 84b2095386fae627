/*
 * Serializable wrapper around a list of DemoImage entries, under serial name DemoImages.
 */
package ai.prinolix.photoeditor.domain.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("DemoImages")
data class DemoImages(
    val images: List<DemoImage>
)
