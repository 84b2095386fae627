/*
 * Describes what a filter request carries: no metadata, default metadata, or a local asset with an
 * intensity. The two objects are singletons compared by identity.
 */
package app.feature

import app.download2.LocalAsset

sealed class FilterMetadata {

    object NoMetadata : FilterMetadata()

    object DefaultMetadata : FilterMetadata()

    /**
     * Two instances are equal when both the asset and the intensity match; for example, the same
     * asset at 50 and at 80 differ.
     */
    class AssetMetadata(val assetPath: LocalAsset, val intensity: Int) : FilterMetadata() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AssetMetadata) return false

            if (assetPath != other.assetPath) return false
            if (intensity != other.intensity) return false

            return true
        }

        override fun hashCode(): Int {
            var result = assetPath.hashCode()
            result = 31 * result + intensity
            return result
        }

        override fun toString(): String {
            return "FilterMetadata(assetPath=$assetPath, intensity=$intensity)"
        }
    }
}
