package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import app.animation.NavigationEvent
import app.framework.utils.navigateBack

class AdjustActionHandler(private val fragment: AdjustFragment) : (NavigationEvent) -> Unit {
    override fun invoke(event: NavigationEvent) {
        // A warning asks the discard dialog; a forced back leaves the screen at once.
        when (event) {
            NavigationEvent.ShowWarningDialog -> with(AdjustFragment) { fragment.showDiscardDialog() }
            NavigationEvent.ForceNavigateBack -> fragment.navigateBack()
        }
    }
}
