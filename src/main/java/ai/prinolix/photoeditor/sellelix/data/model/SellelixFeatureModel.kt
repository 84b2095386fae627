/*
 * Serializable container whose single field is the list of item models it carries.
 */
package ai.prinolix.photoeditor.sellelix.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SellelixFeatureModel(
    val items: List<SellelixItemModel>
)
