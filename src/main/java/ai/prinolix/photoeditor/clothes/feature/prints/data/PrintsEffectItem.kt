package ai.prinolix.photoeditor.clothes.feature.prints.data

import ai.prinolix.photoeditor.domain.models.EffectItemElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When this class is serialized polymorphically as an EffectItemElement, "clothes" is the type
 * value that selects it.
 */
@Serializable
@SerialName("clothes")
data class PrintsEffectItem(

    val id: Int = 0,
    override val name: String,
    override val enabled: Boolean = true,
    val isPremium: Boolean = false,
    val blendMode: String,
    val intensity: Int = 0,
    val asset: String,
    val assetType: String,
    val thumb: String

) : EffectItemElement
