/*
 * Discards the fit screen's edits, logs a "closed" event for the feature, then pops the fragment's
 * back stack on the main dispatcher.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import app.analytics.AnalyticsEvent
import app.framework.utils.popBackStack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FitCloseWarningCoroutine(private val fragment: FitFragment) {
    suspend fun invokeSuspend() {
        val vm = fragment.viewModel
        // Reverting runs before logging and popping.
        vm.revertChanges()
        val analyticsLogger = fragment.analyticsBroadcast
        val event = AnalyticsEvent.EditingFeature("closed", "Fit")
        analyticsLogger.logEvent(event)
        withContext(Dispatchers.Main) {
            fragment.popBackStack()
        }
    }
}
