/*
 * Serializable crop option implementing EffectItemElement, tagged "crop" when encoded
 * polymorphically.
 */
package ai.prinolix.photoeditor.ucrop.data.model

import ai.prinolix.photoeditor.ucrop.model.Ratio
import effects.EffectItemElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only name and thumb are required; a missing "ratio" key leaves asset null.
 */
@Serializable
@SerialName("crop")
data class CropEffectItem(
    val id: Int = 0,
    override val name: String,
    override val enabled: Boolean = true,
    val isPremium: Boolean = false,
    @SerialName("ratio")
    val asset: Ratio? = null,
    val thumb: String,
) : EffectItemElement
