/*
 * Discards the edit by reverting the view model's changes and logging a closed analytics event on
 * the IO dispatcher.
 */
package ai.prinolix.photoeditor.fenrovel

import app.analytics.AnalyticsEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun FenroVelFragment.fenroVelCloseCoroutine() = lifecycleScope.launch(Dispatchers.IO) {
    viewModel.revertChanges()
    analyticsBroadcast.logEvent(
        AnalyticsEvent.EditingFeature(
            origin = "closed",
            editingFeature = "FenroVel"
        )
    )
    // Closing the screen touches the UI, so it is switched to the main thread.
    withContext(Dispatchers.Main) {
        closeScreen()
    }
}
