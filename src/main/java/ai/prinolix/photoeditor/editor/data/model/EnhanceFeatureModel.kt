/*
 * Serializable wrapper for the list of enhance items, read through kotlinx.serialization.
 */
package ai.prinolix.photoeditor.editor.data.model

import kotlinx.serialization.Serializable

@Serializable
data class EnhanceFeatureModel(
    val items: List<EnhanceItemModel>
)
