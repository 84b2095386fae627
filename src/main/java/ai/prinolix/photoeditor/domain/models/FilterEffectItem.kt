/*
 * Describes one serializable filter effect element that points at an asset and a thumbnail and
 * carries an intensity and premium flag.
 */
package ai.prinolix.photoeditor.domain.models

import effects.EffectItemElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tagged "filter" under polymorphic serialization; id and intensity default to 0.
 */
@Serializable
@SerialName("filter")
data class FilterEffectItem(
    val id : Int = 0,
    override val name: String,
    override val enabled: Boolean = true,
    val isPremium : Boolean = false,
    val intensity: Int = 0,
    val asset: String,
    val thumb : String
) : EffectItemElement
