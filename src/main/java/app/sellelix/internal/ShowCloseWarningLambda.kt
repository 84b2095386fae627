/*
 * Fragment callback that, once the fragment is resumed, reverts the view model's changes and then
 * pops the fragment off the back stack on the main thread.
 */
package app.sellelix.internal

import ai.prinolix.photoeditor.sellelix.ui.SellelixFragment
import app.framework.utils.popBackStack
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShowCloseWarningLambda(private val fragment: SellelixFragment) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launchWhenResumed {
            with(fragment.viewModel) {
                revertChanges()
                withContext(Dispatchers.Main) {
                    fragment.popBackStack()
                }
            }
        }
    }
}
