/*
 * Top-level preset JSON, where the list under key text becomes categories.
 */
package ai.prinolix.photoeditor.text.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PresetJson(

    @SerialName("text")
    val categories: List<PresetCategoryModel>
)
