/*
 * Pairs a feature item with a required, non-null intensity value.
 */
package app.backdrop3

import app.feature.effect.FeatureItem

data class CustomBackdropFeatureState(
    val intensity: Int,
    val featureItem: FeatureItem
)
