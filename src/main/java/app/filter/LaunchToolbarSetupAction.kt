/*
 * Starts setupToolbar in the fragment's lifecycleScope, which cancels the loader-and-apply
 * sequence once that lifecycle ends.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class LaunchToolbarSetupAction(
    private val fragment: FilterFragment,
) : Function0<Unit> {

    override fun invoke() {
        fragment.lifecycleScope.launch {
            fragment.setupToolbar()
        }
    }
}
