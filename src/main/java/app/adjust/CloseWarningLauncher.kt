/*
 * Wraps the close action as a plain function, launching revert-and-dismiss in the fragment's
 * lifecycle scope.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CloseWarningLauncher(
    private val fragment: AdjustFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.lifecycleScope.launch { fragment.closeWarningCoroutine() }
    }
}
