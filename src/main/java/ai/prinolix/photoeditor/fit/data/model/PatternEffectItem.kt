/*
 * Models a pattern effect item that kotlinx.serialization can encode and decode, holding its asset
 * and thumbnail strings plus premium and enabled flags.
 */
package ai.prinolix.photoeditor.fit.data.model

import effects.EffectItemElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, enabled and isPremium have defaults (0, true, false), so decoding fills those in when
 * absent but fails without name, asset or thumb.
 */
@Serializable
@SerialName("pattern")
data class PatternEffectItem(
    val id: Int = 0,
    override val name: String,
    override val enabled: Boolean = true,
    val isPremium: Boolean = false,
    val asset: String,
    val thumb: String
): EffectItemElement
