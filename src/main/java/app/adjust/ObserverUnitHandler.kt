/*
 * On each Unit event, navigates the fragment back through launchDebounced on its debouncer, in the
 * fragment's lifecycle scope.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import androidx.lifecycle.lifecycleScope
import app.framework.utils.launchDebounced
import app.framework.utils.navigateBack

class ObserverUnitHandler(private val fragment: AdjustFragment) :
    (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.debouncer.launchDebounced(scope = fragment.lifecycleScope) {
            fragment.navigateBack()
        }
    }
}
