/*
 * Serializable text preset linking its text and asset to a style id.
 */
package ai.prinolix.photoeditor.text.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode as 0, empty or false.
 */
@Serializable
data class PresetModel(

    val id: Int = 0,

    val text: String = "",

    @SerialName("style")
    val styleId: Int = 0,

    val asset: String = "",

    @SerialName("is_premium")
    val isPremium: Boolean = false
)
