/*
 * Serializable pair of floats; the no-argument constructor gives 1 and 1.
 */
package ai.prinolix.photoeditor.ucrop.model

import kotlinx.serialization.Serializable

@Serializable
data class Ratio(
    val x: Float,
    val y: Float,
) {
    constructor() : this(1f, 1f)
}
