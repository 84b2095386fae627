/*
 * Maps each navigation event to a fragment call that either finishes editing or shows the discard
 * dialog.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import app.animation.NavigationEvent

class OnStateChangedHandler(
    private val fragment: SkyFragment
) : (NavigationEvent) -> Unit {

    /**
     * Because this when is an expression, it must be exhaustive, so adding a NavigationEvent case
     * fails to compile until it is handled here.
     */
    override fun invoke(it: NavigationEvent) = when (it) {
        NavigationEvent.ForceNavigateBack -> fragment.finishEditing()
        NavigationEvent.ShowWarningDialog -> fragment.showDiscardDialog()
    }
}
