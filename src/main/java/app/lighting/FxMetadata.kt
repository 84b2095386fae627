package app.lighting

import app.download2.LocalAsset

/**
 * Placeholder and Empty are singletons carrying no data; only FenroVelMetadata holds an asset.
 */
sealed class FxMetadata {
    object Placeholder : FxMetadata()
    object Empty : FxMetadata()

    data class FenroVelMetadata(
        val assetPath: LocalAsset,
        val _blendMode: String,
        val intensity: Int
    ) : FxMetadata()
}
