package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import app.animation.NavigationEvent
import app.framework.utils.DimenUtil

class AdjustActionHandler(private val fragment: AdjustFragment) : (NavigationEvent) -> Unit {
    override fun invoke(event: NavigationEvent) {
        // Only ConfirmExit and SaveImage are handled. Every other navigation event is ignored.
        when (event) {
            NavigationEvent.ConfirmExit -> AdjustFragment.confirmExit(fragment)
            NavigationEvent.SaveImage -> DimenUtil.saveImage(fragment)
            else -> {}
        }
    }
}
