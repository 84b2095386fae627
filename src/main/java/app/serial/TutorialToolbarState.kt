/*
 * Immutable toolbar settings, all nullable; source defaults to Backdrop, the others to null.
 */
package app.serial

import ai.prinolix.tutorial.ui.TutorialSource

data class TutorialToolbarState(
    val source: TutorialSource? = TutorialSource.Backdrop,
    val saveButton: Any? = null,
    val showNonPremium: Boolean? = null,
)
