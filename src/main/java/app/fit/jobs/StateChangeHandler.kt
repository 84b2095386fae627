package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import app.animation.NavigationEvent
import app.framework.utils.navigateBack

class StateChangeHandler(private val fragment: FitFragment) : (NavigationEvent) -> Unit {
    override fun invoke(event: NavigationEvent) {
        when (event) {
            NavigationEvent.GoBack -> {
                // Handle going back
                if (fragment.viewModel.fitProcessor?.hasChanges() == true) {
                    fragment.confirmDiscard()
                } else {
                    fragment.navigateBack()
                }
            }
            NavigationEvent.FinishEditing -> {
                // Handle finishing editing
                fragment.navigateBack()
            }
        }
    }
}
