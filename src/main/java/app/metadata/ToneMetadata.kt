package app.metadata

import app.download2.LocalAsset
import app.filter.metadata.FeatureMetadata
import app.filter.metadata.LockableMetadata
import app.filter.metadata.ResourceMetadata

/**
 * Same interface mapping as SkyMetadata, but defaultIntensity has no default and must be passed.
 */
data class ToneMetadata(
    val isPremium: Boolean,
    val defaultIntensity: Int,
    val localAsset: LocalAsset? = null,
    val asset: String,
    val thumb: String,
    val localThumbDir: String,
    val remoteThumbDir: String
) : LockableMetadata, FeatureMetadata, ResourceMetadata {
    override val title: String
        get() = thumb

    override val subtitle: String
        get() = localThumbDir

    /**
     * Locked mirrors isPremium.
     */
    override val locked: Boolean
        get() = isPremium

    override val path: String
        get() = remoteThumbDir

}
