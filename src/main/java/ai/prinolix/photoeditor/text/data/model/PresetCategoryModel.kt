/*
 * Preset category whose fields all have defaults, so absent JSON keys still decode.
 */
package ai.prinolix.photoeditor.text.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PresetCategoryModel(
    val id: Int = 0,
    val category: String = "",
    val items: List<PresetModel>? = null
)
