/*
 * Maps navigation events to panels: FEATURE shows the default panel and OPTION shows the option
 * panel.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import app.animation.NavigationEvent

internal class HandleToggleLambda(
    private val fragment: BackdropFragment,
): (NavigationEvent) -> Unit {

    override fun invoke(event: NavigationEvent) {
        // Any other event is ignored.
        when (event) {
            NavigationEvent.FEATURE->fragment.showDefaultPanel()
            NavigationEvent.OPTION ->fragment.showOptionPanel()
            else -> {}
        }
    }

}
