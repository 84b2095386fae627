package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import androidx.lifecycle.lifecycleScope

class ObserverUnitHandler(private val fragment: AdjustFragment) :
    (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // Routed through the debouncer so rapid repeated events don't each start handleUnitAction.
        fragment.debouncer.launchDebounced(lifecycleScope = fragment.lifecycleScope) {
            handleUnitAction(
                fragment
            )
        }
    }
}
