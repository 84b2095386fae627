/*
 * Describes a named, tagged group of effect items that can be serialized and offered as an effect
 * source, with an optional gradient background and thumbnail.
 */
package ai.prinolix.photoeditor.domain.models

import effects.EffectItemElement
import effects.EffectItemSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under polymorphic serialization this class is labelled "EffectList".
 */
@Serializable
@SerialName("EffectList")
data class EffectList(
    val id : Int = 0,
    override val name: String,
    override val enabled: Boolean = true,
    val tag: String,
    val background : Gradient? = null,
    val thumb : String? = null,
    val items : List<EffectItemElement>
): EffectItemSource
