package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import androidx.lifecycle.lifecycleScope

class ToolbarCoroutineLauncher(
    private val fragment: AdjustFragment,
) : () -> Unit {

    /**
     * Starts the loading-then-apply sequence in the fragment's lifecycle scope.
     */
    override fun invoke() {
        fragment.lifecycleScope.j {
            fragment.toolbarLoadingCoroutine()
        }
    }
}
