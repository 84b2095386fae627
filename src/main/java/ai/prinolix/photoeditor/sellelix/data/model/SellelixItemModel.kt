/*
 * Serializable record of one item: a numeric id, a type string and a premium flag.
 */
package ai.prinolix.photoeditor.sellelix.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SellelixItemModel(
    val id: Int,
    val type: String,
    val premium: Boolean
)
