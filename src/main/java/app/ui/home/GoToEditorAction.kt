/*
 * Carries an editor navigation request: the destination name, whether to refresh it and whether to
 * leave home.
 */
package app.ui.home

data class GoToEditorAction(
    val destination: String = "Base",
    val refresh: Boolean = false,
    val exitHome: Boolean = false,
)
