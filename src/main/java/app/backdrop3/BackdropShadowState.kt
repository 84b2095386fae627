/*
 * Groups a feature item with its shadow opacity and softness values.
 */
package app.backdrop3

import app.feature.effect.FeatureItem

data class BackdropShadowState(
    val opacity: Int,
    val softness: Int,
    val featureItem: FeatureItem,
)
