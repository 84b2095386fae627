/*
 * Holds a feature item together with its FxMetadata variant.
 */
package app.lighting

import app.feature.effect.FeatureItem

data class FeatureRequest(
    val featureItem: FeatureItem,
    val metadata: FxMetadata
)
