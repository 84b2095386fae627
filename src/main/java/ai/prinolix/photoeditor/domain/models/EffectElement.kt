/*
 * Serializable effect entry that supplies name and enabled for EffectItemSource, plus id, tag and
 * thumbnail; enabled falls back to true when absent from decoded input.
 */
package ai.prinolix.photoeditor.domain.models

import effects.EffectItemSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("effectElement")
data class EffectElement(
    val id: Int,
    override val name: String,
    override val enabled: Boolean = true,
    val tag: String,
    val thumbnail: String
) : EffectItemSource
