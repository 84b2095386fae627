/*
 * Holds optional carousel item metadata for kotlinx serialization; each field defaults to null
 * when it is absent.
 */
package ai.prinolix.photoeditor.home.helpers.carousel.data

import kotlinx.serialization.Serializable

@Serializable
data class CarouselMeta(
    val action: String? = null,
    val type: String? = null,
    val source: String? = null,
    val contentType: String? = null
)
