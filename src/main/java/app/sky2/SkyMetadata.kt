/*
 * Closed set of sky metadata variants: two stateless markers, a blended sky asset with its blend
 * mode and 3D flag, and a tone asset.
 */
package app.sky2

import app.download2.LocalAsset

sealed class SkyMetadata {
    object SkyEmptyMetadata: SkyMetadata()
    object SkyNoneMetadata: SkyMetadata()
    data class BlendedSkyMetadata(val assetPath: LocalAsset, val blendMode: String, val is3d: Boolean): SkyMetadata() {
        /**
         * The printed name is SkyMetadata, not BlendedSkyMetadata.
         */
        override fun toString() = "SkyMetadata(assetPath=$assetPath, blendMode=$blendMode, is3d=$is3d)"
    }
    data class SkyToneMetadata(val assetPath: LocalAsset): SkyMetadata()
}
