/*
 * Describes a tone resource and exposes its fields through the lockable, feature and resource
 * metadata interfaces; unlike sky metadata, intensity has no default.
 */
package app.metadata

import app.download2.LocalAsset
import app.filter.metadata.FeatureMetadata
import app.filter.metadata.LockableMetadata
import app.filter.metadata.ResourceMetadata

data class ToneMetadata(
    val isPremium: Boolean,
    val defaultIntensity: Int,
    val localAsset: LocalAsset? = null,
    val asset: String,
    val thumb: String,
    val localThumbDir: String,
    val remoteThumbDir: String
) : LockableMetadata, FeatureMetadata, ResourceMetadata {
    override fun getTitle(): String =
        thumb

    override fun getSubtitle(): String =
        localThumbDir

    override fun isLocked(): Boolean =
        isPremium

    /**
     * Path resolves to the remote thumbnail directory.
     */
    override fun getPath(): String =
        remoteThumbDir

}
