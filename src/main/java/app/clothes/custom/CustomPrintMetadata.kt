/*
 * Describes a custom print feature, with defaults for its asset, intensity and blend mode; it is
 * locked only when isPremium is true.
 */
package app.clothes.custom

import app.filter.metadata.FeatureMetadata
import app.filter.metadata.LockableMetadata

data class CustomPrintMetadata(
  val isPremium: Boolean,
  val asset: String = "",
  val defaultIntensity: Int = 0,
  val blendMode: String = "normal"
) : FeatureMetadata, LockableMetadata {
  override fun isLocked() = isPremium
}
