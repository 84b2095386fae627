/*
 * Holds a feature list and a selected position, which defaults to 0 in an empty list.
 */
package app.sky2

import app.feature.effect.FeatureItem

data class SecondaryFeatureListState(val position: Int = 0, val featureList: List<FeatureItem> = listOf())
