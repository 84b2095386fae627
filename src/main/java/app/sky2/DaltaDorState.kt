/*
 * Pairs a feature item with an intensity value.
 */
package app.sky2

import app.feature.effect.FeatureItem

data class DaltaDorState(
    val intensity: Int,
    val featureItem: FeatureItem
) {
    /**
     * Folds both fields into the hash. For example, an item hash of 2 and intensity 40 give 2 * 31
     * + 40 = 102.
     */
    override fun hashCode() = featureItem.hashCode() * 31 + intensity

    override fun toString() = "DaltaDorState(featureItem=$featureItem, intensity=$intensity)"
}
