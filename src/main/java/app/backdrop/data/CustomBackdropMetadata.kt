/*
 * Metadata for the custom backdrop choice, locked when isPremium is set. The asset, intensity and
 * blend mode are fixed values, so two instances differ only in isPremium.
 */
package app.backdrop.data

import app.filter.metadata.FeatureMetadata
import app.filter.metadata.LockableMetadata

class CustomBackdropMetadata(
    val isPremium: Boolean
) : FeatureMetadata, LockableMetadata {
    val asset: String = ""
    val defaultIntensity: Int = 0
    val blendMode: String = "normal"

    override fun isLocked(): Boolean =
        isPremium

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CustomBackdropMetadata) {
            return false
        }
        // Every field except isPremium is a constant, so equality comes down to isPremium alone.
        return isPremium == other.isPremium &&
            asset == other.asset &&
            defaultIntensity == other.defaultIntensity &&
            blendMode == other.blendMode
    }

    override fun hashCode(): Int {
        // Folds in the same four fields equals compares, which keeps equal instances hashing
        // alike.
        var result = if (isPremium) 1 else 0
        result = result * 31 + asset.hashCode()
        result = result * 31 + defaultIntensity
        result = result * 31 + blendMode.hashCode()
        return result
    }

    override fun toString(): String =
        "CustomBackdropMetadata(isPremium=$isPremium, asset=$asset, defaultIntensity=$defaultIntensity, " +
            "blendMode=$blendMode)"
}
