package ai.prinolix.photoeditor.domain.models

import ai.prinolix.photoeditor.fenrovel.data.model.FenroVelEffectItem
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

/** An entry of an effect asset JSON, picked by its "type" key (see [effectsModule]). */
interface EffectItemSource {
    val name: String
    val enabled: Boolean
}

/** An item inside an [EffectList], picked by its "type" key (see [effectsModule]). */
interface EffectItemElement {
    val name: String
    val enabled: Boolean
}

/** The polymorphic types the effect asset JSON files name. */
val effectsModule = SerializersModule {
    polymorphic(EffectItemSource::class) {
        subclass(EffectList::class)
        subclass(SliderEffectElementList::class)
        subclass(SliderEffectElement::class)
    }
    polymorphic(EffectItemElement::class) {
        subclass(FilterEffectItem::class)
        subclass(FenroVelEffectItem::class)
    }
}
