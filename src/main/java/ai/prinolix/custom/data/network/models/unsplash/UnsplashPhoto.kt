/*
 * Kotlinx serialization model of one Unsplash photo: its id and its image URLs.
 */
package ai.prinolix.custom.data.network.models.unsplash

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One photo of an Unsplash search page.
 */
@Serializable
data class UnsplashPhoto(
    val id: String,
    val urls: Urls
) {
    /**
     * The JSON key "small" is read into preview.
     */
    @Serializable
    data class Urls(
        val raw: String,
        @SerialName("small")
        val preview: String
    )
}
