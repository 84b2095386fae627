/*
 * Pairs a feature item with its filter metadata and gives the pair value semantics: two requests
 * are equal, and hash alike, when both fields are equal.
 */
package app.feature

import app.feature.effect.FeatureItem

class FeatureRequest(val featureItem: FeatureItem, val metadata: FilterMetadata) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureRequest) return false

        if (featureItem != other.featureItem) return false
        if (metadata != other.metadata) return false

        return true
    }

    override fun hashCode(): Int {
        var result = featureItem.hashCode()
        // The multiplier of 31 mixes both hashes, so equal requests always produce equal hash
        // codes.
        result = 31 * result + metadata.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeatureRequest(featureItem=$featureItem, metadata=$metadata)"
    }

}
