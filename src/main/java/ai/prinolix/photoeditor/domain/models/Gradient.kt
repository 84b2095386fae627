/*
 * Holds the start and end colors of a serializable gradient as strings.
 */
package ai.prinolix.photoeditor.domain.models

import kotlinx.serialization.Serializable

@Serializable
class Gradient(
    val startColor: String,
    val endColor: String
)
