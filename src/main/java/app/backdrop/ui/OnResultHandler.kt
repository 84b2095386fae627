/*
 * Handles an ElevationLevel result by running BackdropObserverJob with that level in the
 * fragment's lifecycleScope.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import app.backdrop.command.ElevationLevel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class OnResultHandler(private val fragment: BackdropFragment) : (ElevationLevel) -> Unit {
    override fun invoke(level: ElevationLevel) {
        fragment.apply {
            lifecycleScope.launch { BackdropObserverJob(this@apply, level).run() }
        }
    }
}
