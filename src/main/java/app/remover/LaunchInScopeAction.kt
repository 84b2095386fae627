package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import androidx.lifecycle.lifecycleScope

/**
 * Each call builds a new CloseWarningCoroutine bound to this fragment.
 */
public class LaunchInScopeAction(
    private val fragment: RemoverFragment
) : () -> Unit {

    override fun invoke() {
        // Hands the coroutine to the fragment's lifecycle scope.
        fragment.lifecycleScope.e(CloseWarningCoroutine(fragment))
    }
}
