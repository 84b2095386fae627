/*
 * Serializable wrapper holding the list of tutorial elements for kotlinx.serialization decoding.
 */
package ai.prinolix.tutorial.data

import kotlinx.serialization.Serializable

@Serializable
data class TutorialDataModel(
    val elements: List<TutorialElement>,
)
