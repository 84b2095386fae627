/*
 * Serializable record of one tutorial entry, with every field a string.
 */
package ai.prinolix.tutorial.data

import kotlinx.serialization.Serializable

@Serializable
data class TutorialElement(
    val id: String,
    val icon: String,
    val title: String,
    val description: String,
    val asset: String,
)
