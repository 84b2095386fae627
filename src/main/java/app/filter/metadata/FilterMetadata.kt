/*
 * Holds a filter's premium flag, intensity, background, asset and thumbnail locations for the
 * lockable and resource metadata interfaces.
 */
package app.filter.metadata

import ai.prinolix.photoeditor.domain.models.Gradient

data class FilterMetadata(
    val isPremium: Boolean,
    val defaultIntensity: Int,
    val background: Gradient?,
    val asset: String,
    val thumb: String,
    val localThumbDir: String,
    val remoteThumbDir: String
) : LockableMetadata, ResourceMetadata {
    override fun getTitle(): String =
        thumb
    override fun getSubtitle(): String =
        localThumbDir
    /**
     * Locking depends on the premium flag alone.
     */
    override fun isLocked(): Boolean =
        isPremium
    override fun getPath(): String =
        remoteThumbDir
}
