/*
 * Starts the revert-and-close sequence in the fragment's lifecycle scope, which cancels it on
 * destroy.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class FitLaunchAction(private val fragment: FitFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.lifecycleScope.launch { FitCloseWarningCoroutine(fragment).invokeSuspend() }
    }
}
