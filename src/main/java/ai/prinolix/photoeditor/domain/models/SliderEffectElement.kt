package ai.prinolix.photoeditor.domain.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is this class's JSON type key, so renaming it stops existing data decoding.
 */
@Serializable
@SerialName("sliderEffectElement")
data class SliderEffectElement(
    val id: Int,
    override val name: String,
    override val enabled: Boolean = true,
    val isEnabled: Boolean = true,
    val tag: String,
    val thumbnail: String,
    val maxValue: Float,
    val minValue: Float,
    val defaultValue: Float,
    val centerSplitSlider: Boolean? = false
) : EffectItemSource
