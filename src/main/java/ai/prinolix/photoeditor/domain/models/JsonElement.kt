package ai.prinolix.photoeditor.domain.models

import kotlinx.serialization.Serializable

/**
 * Entries decode polymorphically: each entry's type key, such as sliderEffectElement, selects its
 * class.
 */
@Serializable
data class JsonElement(val elements: List<EffectItemSource>)
