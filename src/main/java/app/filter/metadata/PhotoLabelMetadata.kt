/*
 * Feature metadata pairing an optional integer image with an optional background gradient.
 */
package app.filter.metadata

import ai.prinolix.photoeditor.domain.models.Gradient

data class PhotoLabelMetadata(
    val image: Int?,
    val background: Gradient?
) : FeatureMetadata
