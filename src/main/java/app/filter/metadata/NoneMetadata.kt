/*
 * Feature metadata with an optional integer thumbnail and background and a required selection
 * gradient.
 */
package app.filter.metadata

import ai.prinolix.photoeditor.domain.models.Gradient

data class NoneMetadata(
    val thumb: Int?,
    val background: Gradient?,
    val selection: Gradient
) : FeatureMetadata
