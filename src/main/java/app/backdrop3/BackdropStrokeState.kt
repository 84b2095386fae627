/*
 * Groups a feature item with its stroke size and glow values.
 */
package app.backdrop3

import app.feature.effect.FeatureItem

data class BackdropStrokeState(
    val size: Int,
    val glow: Int,
    val featureItem: FeatureItem,
)
