/*
 * Represents one backdrop effect entry, serialized with the type name "backdrop" among
 * EffectItemElement kinds; only name, blendMode, asset and thumb lack defaults.
 */
package ai.prinolix.photoeditor.backdrop.feature.backdrop.data

import effects.EffectItemElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("backdrop")
data class BackdropEffectItem(
    val id: Int = 0,
    override val name: String,
    override val enabled: Boolean = true,
    val isPremium: Boolean = false,
    val blendMode: String,
    val intensity: Int = 0,
    val asset: String,
    val thumb: String,
): EffectItemElement
