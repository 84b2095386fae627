package app.filter.metadata

import ai.prinolix.photoeditor.domain.models.Gradient

/**
 * Mirrors FilterMetadata's mapping: title is thumb, subtitle localThumbDir, path remoteThumbDir,
 * isLocked isPremium. blendMode is exposed only as a field.
 */
data class FenroVelMetadata(
    val isPremium: Boolean,
    val defaultIntensity: Int,
    val background: Gradient?,
    val asset: String,
    val blendMode: String,
    val thumb: String,
    val localThumbDir: String,
    val remoteThumbDir: String
) : LockableMetadata, ResourceMetadata {
    override val title: String
        get() = thumb
    override val subtitle: String
        get() = localThumbDir
    override val path: String
        get() = remoteThumbDir
    override val isLocked: Boolean
        get() = isPremium
}
