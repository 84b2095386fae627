/*
 * Wraps one Gradient as feature metadata, with no other fields.
 */
package model.metadata

import ai.prinolix.photoeditor.domain.models.Gradient
import app.filter.metadata.FeatureMetadata

data class GradientMetadata(
    val gradient: Gradient,
) : FeatureMetadata
