/*
 * Wraps the JSON root, whose elements array decodes into an ordered list of BaseJsonItem entries.
 */
package ai.prinolix.photoeditor.feature.editor.data

import kotlinx.serialization.Serializable

@Serializable
data class ElementJsonList(
    val elements : List<BaseJsonItem>
)
