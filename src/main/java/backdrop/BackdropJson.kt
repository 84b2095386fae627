/*
 * Builds the JSON codec for the backdrop screen's asset lists and registers which concrete classes
 * may stand for its two polymorphic item types.
 */
package backdrop

import ai.prinolix.photoeditor.backdrop.feature.backdrop.data.BackdropEffectItem
import ai.prinolix.photoeditor.domain.models.EffectElement
import ai.prinolix.photoeditor.domain.models.EffectList
import ai.prinolix.photoeditor.domain.models.GradientEffectItem
import ai.prinolix.photoeditor.domain.models.SliderEffectElement
import effects.EffectItemElement
import effects.EffectItemSource
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

/**
 * Decoder of the backdrop screen's bundled lists (its tools, the backdrop lists and the colours):
 * each entry names its class in "type".
 */
fun createBackdropJson(): Json = Json {
    // Keys that the classes do not declare are skipped instead of failing the decode.
    ignoreUnknownKeys = true
    serializersModule = SerializersModule {
        // A polymorphic value decodes only to a subclass registered here; a type name that is not
        // listed throws.
        polymorphic(EffectItemSource::class) {
            subclass(EffectElement::class)
            subclass(SliderEffectElement::class)
            subclass(EffectList::class)
            subclass(GradientEffectItem::class)
        }
        polymorphic(EffectItemElement::class) {
            subclass(BackdropEffectItem::class)
            // GradientEffectItem is registered under both bases, so it can appear as either kind
            // of item.
            subclass(GradientEffectItem::class)
        }
    }
}
