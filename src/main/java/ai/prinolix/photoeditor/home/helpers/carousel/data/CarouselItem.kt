/*
 * Mirrors one JSON carousel element for kotlinx.serialization. The JSON key tagline maps to
 * tagLine, and assetType and cardType stay plain strings.
 */
package ai.prinolix.photoeditor.home.helpers.carousel.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CarouselItem(
    val id: Int,
    val name: String,
    @SerialName("tagline") val tagLine: String,
    val icon: String,
    val asset: String,
    val assetType: String,
    val cta: String?,
    val cardType: String,
    val meta: CarouselMeta?
)
