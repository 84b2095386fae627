/*
 * Feature metadata for a label that carries only an optional background gradient.
 */
package app.filter.metadata

import ai.prinolix.photoeditor.domain.models.Gradient

data class LabelMetadata(
    val background: Gradient?
) : FeatureMetadata
