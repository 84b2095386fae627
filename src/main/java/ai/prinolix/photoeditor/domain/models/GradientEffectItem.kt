/*
 * Describes a serializable gradient effect that wraps a Gradient and acts as both an effect
 * element and an effect source.
 */
package ai.prinolix.photoeditor.domain.models

import effects.EffectItemElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tagged "gradient" under polymorphic serialization; unlike the other items, id has no default, so
 * callers must supply it.
 */
@Serializable
@SerialName("gradient")
class GradientEffectItem constructor(
    val id : Int,
    override val name: String = "Gradient",
    override val enabled: Boolean = true,
    val isPremium : Boolean = false,
    val gradient : Gradient
): EffectItemElement, effects.EffectItemSource
