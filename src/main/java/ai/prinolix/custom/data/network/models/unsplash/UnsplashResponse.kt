package ai.prinolix.custom.data.network.models.unsplash

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded from JSON, where the page count arrives under total_pages.
 */
@Serializable
data class UnsplashResponse(

    /**
     * An Int representing total no. of pages.
     */
    @SerialName("total_pages")
    val totalPages: Int,

    /**
     * A list containing all the items.
     */
    val results: List<UnsplashPhoto>
)
