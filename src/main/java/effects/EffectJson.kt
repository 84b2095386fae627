/*
 * Builds the kotlinx.serialization decoder for the bundled effect lists, with two polymorphic
 * registries: one for top-level entries read as EffectItemSource and one for items nested inside a
 * list read as EffectItemElement. An entry whose "type" is not registered under the base being
 * decoded makes decoding fail.
 */
package effects

import ai.prinolix.photoeditor.domain.models.EffectElement
import ai.prinolix.photoeditor.domain.models.EffectList
import ai.prinolix.photoeditor.domain.models.FilterEffectItem
import ai.prinolix.photoeditor.domain.models.GradientEffectItem
import ai.prinolix.photoeditor.domain.models.SliderEffectElement
import ai.prinolix.photoeditor.fit.data.model.PatternEffectItem
import ai.prinolix.photoeditor.fit.data.model.RatioEffectItem
import ai.prinolix.solmevia.models.SkyEffectItem
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

/** Decoder of the bundled effect lists: each entry names its class in "type". */
fun createEffectJson(): Json = Json {
    // Lets entries carry keys that their classes do not declare without failing the decode.
    ignoreUnknownKeys = true
    serializersModule = SerializersModule {
        polymorphic(EffectItemSource::class) {
            subclass(EffectElement::class)
            subclass(EffectList::class)
            subclass(GradientEffectItem::class)
            subclass(SliderEffectElement::class)
            subclass(ai.prinolix.photoeditor.domain.models.SliderEffectElementList::class)
        }
        polymorphic(EffectItemElement::class) {
            // GradientEffectItem is registered under both bases, so it decodes both as a top-level
            // entry and as an item inside a list.
            subclass(GradientEffectItem::class)
            subclass(PatternEffectItem::class)
            subclass(RatioEffectItem::class)
            subclass(SkyEffectItem::class)
            subclass(FilterEffectItem::class)
            subclass(ai.prinolix.photoeditor.fenrovel.data.model.FenroVelEffectItem::class)
        }
    }
}
