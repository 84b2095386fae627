/*
 * Discards the backdrop edits, reports the close and leaves the screen from a coroutine on the
 * fragment's lifecycle scope.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import app.analytics.AnalyticsEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowCloseWarningLauncher(
    private val fragment: BackdropFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.e {
            fragment.viewModel.revertChanges()
            fragment.analyticsBroadcast.send(AnalyticsEvent.Action("closed", "Backdrop"))
            // Exit runs on the main thread and only after the revert and the analytics send have
            // returned, so the screen is not left while changes are still being undone.
            withContext(Dispatchers.Main) {
                BackdropFragment.exit(fragment)
            }
        }
    }
}
