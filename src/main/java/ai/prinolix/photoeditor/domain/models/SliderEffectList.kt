package ai.prinolix.photoeditor.domain.models

import effect.EffectItem
import effect.EffectItemSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A slider effect model class representing a list of effects.
 *
 *  @param background Background gradient for the effect item container.
 *  @param items List of effects in the group.
 */
@Serializable
@SerialName("SliderEffectList")
data class SliderEffectList(
    val id: Int = 0,
    override val name: String,
    override val enabled: Boolean = true,
    val tag: String,
    val background: Gradient? = null,
    val thumb: String? = null,
    val items: List<EffectItem>
) : EffectItemSource
