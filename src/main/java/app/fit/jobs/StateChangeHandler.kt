/*
 * Maps navigation events to back navigation. A warning request asks for discard confirmation only
 * when the processor exists and reports unsaved changes, and a missing processor counts as having
 * none. A forced request always navigates back.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import app.animation.NavigationEvent

class StateChangeHandler(private val fragment: FitFragment) : (NavigationEvent) -> Unit {
    override fun invoke(event: NavigationEvent) {
        when (event) {
            NavigationEvent.ShowWarningDialog -> {
                // Handle going back
                if (fragment.viewModel.fitProcessor?.hasUnsavedChanges() == true) {
                    fragment.confirmDiscard()
                } else {
                    fragment.navigateBack()
                }
            }
            NavigationEvent.ForceNavigateBack -> {
                // Handle finishing editing
                fragment.navigateBack()
            }
        }
    }
}
