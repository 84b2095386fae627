/*
 * Models a serializable ratio effect item that pairs a Ratio with a thumbnail; only enabled has a
 * default, so id, isPremium and ratio must be present when decoded.
 */
package ai.prinolix.photoeditor.fit.data.model

import ai.prinolix.photoeditor.framework.models.Ratio
import effects.EffectItemElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "ratio" is the serial name kotlinx.serialization writes as the class discriminator when this
 * item is encoded polymorphically.
 */
@Serializable
@SerialName("ratio")
data class RatioEffectItem(
    val id: Int,
    override val name: String,
    override val enabled: Boolean = true,
    val isPremium: Boolean,
    val ratio: Ratio,
    val thumb: String
): EffectItemElement
