/*
 * Forwards navigation events to the fragment's navigateBack, forcing it only for
 * ForceNavigateBack.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import app.animation.NavigationEvent

class NavigateBackObserver(
    private val fragment: TextFragment,
) : (NavigationEvent) -> Unit {

    override fun invoke(event: NavigationEvent) = fragment.navigateBack(
        force = event == NavigationEvent.ForceNavigateBack,
    )
}
