/*
 * Triggers the fragment's observeFlow through launchDebounced on its debouncedRunner; the Unit
 * argument carries nothing, so every call makes the same request.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment
import app.framework.utils.launchDebounced
import androidx.lifecycle.lifecycleScope

internal class ObserveFlowHandler(
    private val fragment: FilterFragment,
) : Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {
        // Run the debounced observation in the fragment's lifecycle scope.
        val scope = fragment.lifecycleScope
        fragment.debouncedRunner.launchDebounced(action = { fragment.observeFlow() }, scope = scope)
    }
}
