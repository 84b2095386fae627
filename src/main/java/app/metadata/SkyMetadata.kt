/*
 * Describes a sky blend resource and exposes it through the lockable, feature and resource
 * metadata interfaces by mapping its fields onto their accessors.
 */
package app.metadata

import app.download2.LocalAsset
import app.filter.metadata.FeatureMetadata
import app.filter.metadata.LockableMetadata
import app.filter.metadata.ResourceMetadata

/**
 * Intensity defaults to 50 and localAsset to null when omitted.
 */
data class SkyMetadata constructor(
    val blend: String,
    val is3d: Boolean,
    val defaultIntensity: Int = 50,
    val isPremium: Boolean,
    val asset: String,
    val localAsset: LocalAsset? = null,
    val thumb: String,
    val localThumbDir: String,
    val remoteThumbDir: String
) : LockableMetadata, FeatureMetadata, ResourceMetadata {
    override fun getTitle(): String =
        thumb

    override fun getSubtitle(): String =
        localThumbDir

    /**
     * Locked exactly when premium.
     */
    override fun isLocked(): Boolean =
        isPremium

    override fun getPath(): String =
        remoteThumbDir
}
