package ai.prinolix.custom.data.network.models.google

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One result of the Google image results page: the JSON text of a `.rg_meta` element
 * (`ou` the full image, `tu` its thumbnail, `ow`/`oh` its size).
 */
@Serializable
data class GsearchResponse(
    val id: String? = null,
    @SerialName("ou") val realUrl: String? = null,
    @SerialName("tu") val imageUrl: String? = null,
    @SerialName("ow") val width: String? = null,
    @SerialName("oh") val height: String? = null
)
