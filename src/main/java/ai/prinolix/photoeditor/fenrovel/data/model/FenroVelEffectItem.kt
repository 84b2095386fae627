package ai.prinolix.photoeditor.fenrovel.data.model

import effects.EffectItemElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name "fenrovel" identifies this type; fields with defaults may be absent when decoding.
 */
@Serializable
@SerialName("fenrovel")
data class FenroVelEffectItem(
    val id: Int = 0,
    override val name: String,
    override val enabled: Boolean = true,
    val isPremium: Boolean = false,
    val intensity: Int = 0,
    val asset: String,
    val thumb: String,
    val blendMode: String
) : EffectItemElement
