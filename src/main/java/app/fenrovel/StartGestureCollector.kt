/*
 * On each Unit signal, asks the fragment's debounced runner to launch collectGestures in the
 * fragment's lifecycle scope. Repeated signals therefore go through launchDebounced instead of
 * each starting collection directly.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import app.imaging.getLifecycleScope

class StartGestureCollector(
    private val fragment: FenroVelFragment
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {

        fragment.debouncedRunner
            .launchDebounced(
                action = { collectGestures(fragment) },
                scope = getLifecycleScope(fragment)
            )
    }
}
