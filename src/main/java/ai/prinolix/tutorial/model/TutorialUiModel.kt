/*
 * One tutorial entry for display, with integer description and icon values.
 */
package ai.prinolix.tutorial.model

data class TutorialUiModel(
    val id: String,
    val title: String,
    val description: Int,
    val icon: Int,
    val mediaUrl: String,
)
