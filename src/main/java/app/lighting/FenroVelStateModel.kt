package app.lighting

import app.feature.effect.FeatureItem
import app.filter.metadata.FenroVelMetadata

/**
 * itemIntensity is null unless the effect metadata is app.filter.metadata.FenroVelMetadata.
 */
data class FenroVelStateModel(
    val featureItem: FeatureItem,
    val intensity: Int?
) {
    // Default intensity of the item, if its effect carries light fx metadata
    val itemIntensity = (featureItem.effectElement.metadata as? FenroVelMetadata)?.defaultIntensity

    val item: FeatureItem get() = featureItem
}
