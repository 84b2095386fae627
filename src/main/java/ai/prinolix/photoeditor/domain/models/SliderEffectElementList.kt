/*
 * Serializable group entry that holds several slider effect entries under one id, name, tag and
 * thumbnail.
 */
package ai.prinolix.photoeditor.domain.models

import effects.EffectItemSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("sliderEffectElementList")
data class SliderEffectElementList(
    val id: Int,
    override val name: String,
    override val enabled: Boolean = true,
    val tag: String,
    val thumbnail: String,
    val items: List<SliderEffectElement>
) : EffectItemSource
