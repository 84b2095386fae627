/*
 * Holds the selected feature and its intensity; presetIntensity is the effect metadata's default
 * intensity, or null when that metadata is not filter metadata.
 */
package app.feature

import app.feature.effect.FeatureItem
import app.filter.metadata.FilterMetadata as FilterEffectMetadata

data class FilterStateModel(val featureItem: FeatureItem, val intensity: Int?) {
    val selected: FeatureItem get() = featureItem

    val presetIntensity: Int? =
        (featureItem.effectElement.metadata as? FilterEffectMetadata)?.defaultIntensity
}
