package app.clothes.custom

import app.filter.metadata.FeatureMetadata
import app.filter.metadata.LockableMetadata

/**
 * Only the premium flag is required; the other fields default to an empty asset, zero intensity
 * and normal blending.
 */
data class CustomPrintMetadata(
  override val isPremium: Boolean,
  override val asset: String = "",
  override val defaultIntensity: Int = 0,
  override val blendMode: String = "normal"
) : FeatureMetadata, LockableMetadata
