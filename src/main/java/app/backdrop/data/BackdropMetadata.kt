/*
 * Describes one backdrop entry and exposes it through the lockable and resource metadata
 * interfaces. The lock state comes from isPremium, and the title, subtitle and path come from
 * thumb, localThumbDir and remoteThumbDir. equals, hashCode and toString each cover all eight
 * constructor properties, so instances built from equal values compare equal and hash alike.
 */
package app.backdrop.data

import ai.prinolix.photoeditor.domain.models.Gradient
import app.filter.metadata.LockableMetadata
import app.filter.metadata.ResourceMetadata

class BackdropMetadata(
    val defaultIntensity: Int,
    val background: Gradient?,
    val blendMode: String,
    val asset: String,
    val thumb: String,
    private val localThumbDir: String,
    private val remoteThumbDir: String,
    val isPremium: Boolean
) : LockableMetadata,
    ResourceMetadata {
    /**
     * Returns thumb as the title, not a separate name field.
     */
    override fun getTitle(): String =
        thumb
    override fun getSubtitle(): String =
        localThumbDir
    override fun isLocked(): Boolean =
        isPremium
    override fun getPath(): String =
        remoteThumbDir

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BackdropMetadata) {
            return false
        }
        // Compares the Boolean and Int first, then the strings; background is nullable and is
        // compared with ==, so two null backgrounds match.
        return isPremium == other.isPremium &&
            defaultIntensity == other.defaultIntensity &&
            blendMode == other.blendMode &&
            background == other.background &&
            asset == other.asset &&
            thumb == other.thumb &&
            localThumbDir == other.localThumbDir &&
            remoteThumbDir == other.remoteThumbDir
    }

    override fun hashCode(): Int {
        // The hash starts at 1 for premium or 0 otherwise, then each field is folded in with a
        // factor of 31; for example, premium with intensity 5 gives 1*31+5 = 36 before blendMode
        // is added. A null background adds 0, and any overflow wraps.
        var result = if (isPremium) 1 else 0
        result = result * 31 + defaultIntensity
        result = result * 31 + blendMode.hashCode()
        result = result * 31 + (background?.hashCode() ?: 0)
        result = result * 31 + asset.hashCode()
        result = result * 31 + thumb.hashCode()
        result = result * 31 + localThumbDir.hashCode()
        result = result * 31 + remoteThumbDir.hashCode()
        return result
    }

    override fun toString(): String =
        "BackdropMetadata(isPremium=$isPremium, defaultIntensity=$defaultIntensity, blendMode=$blendMode, " +
            "background=$background, asset=$asset, thumb=$thumb, localThumbDir=$localThumbDir, " +
            "remoteThumbDir=$remoteThumbDir)"
}
