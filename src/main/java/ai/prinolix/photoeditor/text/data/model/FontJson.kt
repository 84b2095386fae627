/*
 * Top-level font JSON, where the list under key font becomes categories.
 */
package ai.prinolix.photoeditor.text.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FontJson(

    @SerialName("font")
    val categories: List<FontCategory>
)
