/*
 * Logs a "closed" analytics event for the feature and then navigates back, all inside one
 * coroutine in the fragment's lifecycle scope.
 */
package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CloseWarningLauncher(
    private val fragment: UCropFragment
) : () -> Unit {

    override fun invoke() {
        val goBack: suspend () -> Unit = {

            fragment.analyticsBroadcast.logEvent(
                AnalyticsEvent.EditingFeature("closed", "Clothes")
            )

            withContext(Dispatchers.Main) {
                // Runs only after the analytics call has returned. The navigation call is pinned
                // to the main thread.
                fragment.goBack()
            }
        }

        fragment.lifecycleScope.launch {
            goBack()
        }
    }
}
