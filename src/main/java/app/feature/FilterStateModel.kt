package app.feature

import app.feature.effect.FeatureItem
import app.feature.effect.metadata.FilterEffectMetadata

data class FilterStateModel(val featureItem: FeatureItem, val intensity: Int?) {
    /**
     * Null when the item's effect metadata is not FilterEffectMetadata.
     */
    val presetIntensity: Int? =
        (featureItem.effectElement.metadata as? FilterEffectMetadata)?.defaultIntensity
}
