/*
 * Top-level JSON shape: a single elements array of CarouselItem entries.
 */
package ai.prinolix.photoeditor.home.helpers.carousel.data

import kotlinx.serialization.Serializable

@Serializable
class CarouselJson(
    val elements: List<CarouselItem>
)
