/*
 * Bundles a chosen feature item with the sky metadata sent along with it.
 */
package app.sky2

import app.feature.effect.FeatureItem

data class FeatureRequest(
    val featureItem: FeatureItem,
    val metadata: SkyMetadata
)
