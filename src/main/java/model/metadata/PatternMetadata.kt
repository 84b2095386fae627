/*
 * Describes a pattern feature's thumbnail locations and asset, and exposes them through the
 * resource metadata accessors.
 */
package model.metadata

import app.filter.metadata.FeatureMetadata
import app.filter.metadata.ResourceMetadata

data class PatternMetadata(
    val isPremium: Boolean,
    val thumb: String,
    val localThumbDir: String,
    val remoteThumbDir: String,
    val asset: String,
) : FeatureMetadata, ResourceMetadata {

    /**
     * Title, subtitle and path return thumb, localThumbDir and remoteThumbDir; asset and isPremium
     * are not exposed through them.
     */
    override fun getTitle(): String {
        return thumb
    }

    override fun getSubtitle(): String {
        return localThumbDir
    }

    override fun getPath(): String {
        return remoteThumbDir
    }
}
