/*
 * Describes one prints entry through the lock and resource interfaces: the premium flag decides
 * locking, and the title, subtitle and path return the thumbnail name, the local thumbnail
 * directory and the remote thumbnail directory.
 */
package app.effects

import ai.prinolix.photoeditor.domain.models.Gradient
import app.filter.metadata.LockableMetadata
import app.filter.metadata.ResourceMetadata

data class PrintsMetadata(
    val isPremium: Boolean,
    val defaultIntensity: Int,
    val blendMode: String,
    val background: Gradient?,
    val assetType: String,
    val asset: String,
    val thumb: String,
    val localThumbDir: String,
    val remoteThumbDir: String
) : LockableMetadata, ResourceMetadata {

    override fun isLocked(): Boolean {
        return isPremium
    }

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
