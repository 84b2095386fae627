/*
 * Holds one carousel entry as six required strings; decoding fails if any key is missing, since
 * none has a default.
 */
package ai.prinolix.photoeditor.data

import kotlinx.serialization.Serializable

@Serializable
data class CarouselItem(
    val title: String,
    val tag: String,
    val tagColor: String,
    val description: String,
    val beforeImage: String,
    val afterImage: String
)
