/*
 * Holds a filter's premium flag, intensity, background, asset, blend mode and thumbnail locations,
 * exposed through the lockable and resource metadata interfaces.
 */
package app.filter.metadata

import ai.prinolix.photoeditor.domain.models.Gradient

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
    /**
     * The title is the thumb name, not display text, and subtitle and path return the local and
     * remote thumbnail directories.
     */
    override fun getTitle(): String =
        thumb
    override fun getSubtitle(): String =
        localThumbDir
    override fun getPath(): String =
        remoteThumbDir
    override fun isLocked(): Boolean =
        isPremium
}
