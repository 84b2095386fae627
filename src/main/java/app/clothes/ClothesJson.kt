/*
 * Builds the Json instance that decodes the clothes asset lists. The two polymorphic registrations
 * let each entry's "type" discriminator pick its concrete class, either an option source or a
 * print item.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.feature.prints.data.PrintsEffectItem
import ai.prinolix.photoeditor.domain.models.EffectElement
import ai.prinolix.photoeditor.domain.models.EffectList
import ai.prinolix.photoeditor.domain.models.SliderEffectElement
import effects.EffectItemElement
import effects.EffectItemSource
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

/** Decoder of the clothes asset lists (options and prints): each entry names its class in "type". */
fun createClothesJson(): Json = Json {
    // Lets asset entries carry fields the models lack without the decode failing.
    ignoreUnknownKeys = true
    serializersModule = SerializersModule {
        // An entry whose type names no registered subclass fails to decode with a serialization
        // error.
        polymorphic(EffectItemSource::class) {
            subclass(EffectElement::class)
            subclass(SliderEffectElement::class)
            subclass(EffectList::class)
        }
        polymorphic(EffectItemElement::class) {
            subclass(PrintsEffectItem::class)
        }
    }
}
