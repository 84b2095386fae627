/*
 * Declares the serializable "sky" effect entry, with its asset, blend, 3D flag and thumbnail, as
 * an EffectItemElement.
 */
package ai.prinolix.solmevia.models

import androidx.annotation.Keep
import effects.EffectItemElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing the class; SerialName sets its polymorphic type name.
 */
@Keep
@Serializable
@SerialName("sky")
data class SkyEffectItem(
    val id: Int,
    override val name: String,
    override val enabled: Boolean = true,
    val isPremium: Boolean,
    val asset: String,
    @SerialName("blend") val blend:String,
    val is3d: Boolean,
    val thumb: String,
): EffectItemElement
