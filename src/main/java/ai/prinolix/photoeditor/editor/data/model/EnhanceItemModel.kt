/*
 * Serializable entry with an integer id, a type string and a premium flag.
 */
package ai.prinolix.photoeditor.editor.data.model

import kotlinx.serialization.Serializable

@Serializable
data class EnhanceItemModel(
    val id: Int,
    val type: String,
    val premium: Boolean
)
