/*
 * Serializable pair of doubles, encoded as numeric fields x and y.
 */
package ai.prinolix.photoeditor.framework.models

import kotlinx.serialization.Serializable

@Serializable
data class Ratio(
    val x : Double ,
    val y : Double
)
