/*
 * Feature metadata that carries a single gradient as its selection.
 */
package evdalin

import ai.prinolix.photoeditor.domain.models.Gradient

data class FreeCropMetadata(
    val selection: Gradient,
) : FeatureMetadata
