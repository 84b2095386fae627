package app.filter.metadata

import ai.prinolix.photoeditor.domain.models.Gradient

/**
 * Interface members map onto fields: title is thumb, subtitle localThumbDir, path remoteThumbDir,
 * and isLocked follows isPremium.
 */
data class FilterMetadata(
    val isPremium: Boolean,
    val defaultIntensity: Int,
    val background: Gradient?,
    val asset: String,
    val thumb: String,
    val localThumbDir: String,
    val remoteThumbDir: String
) : LockableMetadata, ResourceMetadata {
    override val title: String
        get() = thumb
    override val subtitle: String
        get() = localThumbDir
    override val isLocked: Boolean
        get() = isPremium
    override val path: String
        get() = remoteThumbDir
}
