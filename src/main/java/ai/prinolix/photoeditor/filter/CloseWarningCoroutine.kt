package ai.prinolix.photoeditor.filter

import app.analytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.framework.utils.navigateBack

/**
 * Reverts the pending changes, logs the close event and leaves the screen.
 * */
internal suspend fun FilterFragment.closeWarningCoroutine() {
    viewModel.revertChanges()

    analyticsBroadcast.logEvent(
        AnalyticsEvent.EditingFeature(
            origin = "closed",
            editingFeature = "Filter",
        )
    )

    // Navigation runs on the main thread whatever dispatcher called this.
    withContext(Dispatchers.Main) {
        navigateBack()
    }
}
