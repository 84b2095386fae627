/*
 * Top-level serializable wrapper whose carouselItems list decodes each entry as a CarouselItem.
 */
package ai.prinolix.photoeditor.data

import kotlinx.serialization.Serializable

@Serializable
data class PremiumJsonElement(
    val carouselItems: List<CarouselItem>
)
