/*
 * Wraps the toolbar action as a plain function, and each call starts its own loading-and-apply run
 * in the fragment's lifecycle scope.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ToolbarCoroutineLauncher(
    private val fragment: AdjustFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.lifecycleScope.launch {
            fragment.toolbarLoadingCoroutine()
        }
    }
}
