/*
 * Pairs an integer thumbnail with a Ratio and a premium flag.
 */
package model.metadata

import ai.prinolix.photoeditor.framework.models.Ratio
import app.filter.metadata.ThumbMetadata

data class RatioMetadata(
    val isPremium: Boolean,
    override val thumb: Int,
    val ratio: Ratio,
) : ThumbMetadata
