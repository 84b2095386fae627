/*
 * Pairs a feature item with an optional intensity; two states are equal only when both the
 * intensity and the item match.
 */
package app.backdrop3

import app.feature.effect.FeatureItem

data class BackdropFeatureState(
    val featureItem: FeatureItem,
    val intensity: Int?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackdropFeatureState) return false

        if (intensity != other.intensity) return false
        if (featureItem != other.featureItem) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin hashes a null intensity as 0, so with no intensity the result is just the feature
        // item's hash.
        var result = intensity.hashCode()
        result = 31 * result + featureItem.hashCode()
        return result
    }

    override fun toString(): String {
        return "BackdropFeatureState(intensity=$intensity, featureItem=$featureItem)"
    }
}
