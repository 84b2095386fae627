/*
 * Kotlinx serialization model of one Pixabay search page: the hit total and the page's hits.
 */
package ai.prinolix.custom.data.network.models

import kotlinx.serialization.Serializable

/**
 * One page of a Pixabay image search.
 */
@Serializable
data class PixabayResponse(
    val totalHits: Int,
    val hits: List<Hit>
) {
    /**
     * fullHDURL defaults to null, so a hit without that key still decodes.
     */
    @Serializable
    data class Hit(
        val id: Long,
        val previewURL: String,
        val largeImageURL: String,
        val fullHDURL: String? = null
    )
}
