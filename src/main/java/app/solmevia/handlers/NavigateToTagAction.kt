/*
 * Navigates by tag: "fix" opens the adjustment screen with no argument, and any other tag,
 * including an empty one, is passed as the argument to the DaltaDor screen.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import app.daltador.DaltaDorDirections

class NavigateToTagAction(
    private val fragment: SkyFragment,
    private val tag: String,
) : () -> Unit {

    override fun invoke() = when (tag) {
        "fix" -> fragment.navHostFragment.navController
            .navigate(DaltaDorDirections.actionToAdjustment())
        else -> fragment.navHostFragment.navController
            .navigate(DaltaDorDirections.ActionToDaltaDor(tag))
    }
}
