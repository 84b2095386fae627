/*
 * Wraps a feature item together with the Metadata2 describing it, and gives the pair value
 * equality so it works as a map or set key.
 */
package app.backdrop3

import app.feature.effect.FeatureItem

class FeatureRequest(
    val featureItem: FeatureItem,
    val metadata: Metadata2
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureRequest) return false
        // Metadata equality uses each Metadata2 subtype's own equals, so the singleton kinds match
        // only themselves.
        if (featureItem != other.featureItem) return false
        if (metadata != other.metadata) return false
        return true
    }

    override fun hashCode(): Int {
        var result = featureItem.hashCode()
        result = 31 * result + metadata.hashCode()
        return result
    }


    override fun toString(): String {
        return "FeatureRequest(featureItem=$featureItem, metadata=$metadata)"
    }
}
