/*
 * Feature metadata carrying a crop option's premium flag and its ratio.
 */
package evdalin

import ai.prinolix.photoeditor.ucrop.model.Ratio

data class CropMetadata(
    val isPremium: Boolean,
    val ratio: Ratio,
) : FeatureMetadata
