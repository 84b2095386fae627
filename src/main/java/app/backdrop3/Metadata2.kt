/*
 * Describes the extra data attached to a feature as a closed set of kinds. DefaultMetadata,
 * EmptyMetadata and NoneMetadata are singletons with no fields. The other kinds carry an asset
 * with a blend mode, a color with a premium flag, or a stroke or shadow color. Each of those
 * classes defines equals and hashCode over its fields by hand, so instances built from the same
 * values are interchangeable when compared or hashed.
 */
package app.backdrop3

import app.download2.LocalAsset

sealed class Metadata2 {
    object DefaultMetadata : Metadata2()
    object EmptyMetadata : Metadata2()

    class BackdropMetadata(val assetPath: LocalAsset, val blendMode: String) : Metadata2() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BackdropMetadata) return false

            if (assetPath != other.assetPath) return false
            if (blendMode != other.blendMode) return false

            return true
        }

        override fun hashCode(): Int {
            var result = assetPath.hashCode()
            result = 31 * result + blendMode.hashCode()
            return result
        }


        override fun toString(): String {
            return "BackdropMetadata(assetPath=$assetPath, blendMode=$blendMode)"
        }
    }

    class CustomBackdropMetadata(val color: String, val premium: Boolean) : Metadata2() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomBackdropMetadata) return false

            if (color != other.color) return false
            if (premium != other.premium) return false

            return true
        }

        override fun hashCode(): Int {
            var result = color.hashCode()
            // A premium flag adds 1, so a color hash of 10 gives 311 when premium and 310
            // otherwise.
            result = 31 * result + if (premium) 1 else 0
            return result
        }


        override fun toString(): String {
            return "CustomBackdropMetadata(assetPath=$color, isPremium=$premium)"
        }
    }


    class StrokeColorMetadata(val color: String) : Metadata2() {
        val size: Int = 50 // Initial Stroke Size
        /**
         * Like size, glow is fixed for every instance, so only color can make two stroke metadata
         * values differ.
         */
        val glow: Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StrokeColorMetadata) return false

            if (color != other.color) return false
            if (size != other.size) return false
            if (glow != other.glow) return false

            return true
        }

        override fun hashCode(): Int {
            var result = color.hashCode()
            // With color hash h, the result works out to 961h + 1550, wrapping on Int overflow.
            result = 31 * result + size
            result = 31 * result + glow
            return result
        }

        override fun toString(): String {
            return "StrokeColorMetadata(color=$color, size=$size, glow=$glow)"
        }
    }

    class ShadowColorMetadata(val color: String) : Metadata2() {

        /**
         * Opacity and softness start at fixed defaults, so a shadow metadata value is set by its
         * color alone.
         */
        val opacity: Int = 65
        val softness: Int = 50

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShadowColorMetadata) return false

            if (color != other.color) return false
            if (opacity != other.opacity) return false
            if (softness != other.softness) return false

            return true
        }

        override fun hashCode(): Int {
            var result = color.hashCode()
            // For color hash h, this step gives 31h + 65, and the softness step then gives 961h +
            // 2065.
            result = 31 * result + opacity
            result = 31 * result + softness
            return result
        }


        override fun toString(): String {
            return "ShadowColorMetadata(color=$color, opacity=$opacity, softness=$softness)"
        }
    }

    object NoneMetadata : Metadata2()


}
