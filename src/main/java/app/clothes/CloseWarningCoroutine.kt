/*
 * Closes the clothes editor by asking the view model to prepare, tracking a "closed" editing
 * event, then calling the fragment's close.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CloseWarningCoroutine(
    private val fragment: ClothesFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.prepareClose()
        fragment.analyticsBroadcast.track(AnalyticsEvent.EditingFeature("closed", "Clothes"))
        // Only the final close is switched to the main dispatcher, while the two earlier calls run
        // in the caller's context.
        withContext(Dispatchers.Main) {
            ClothesFragment.`access$close`(fragment)
        }
    }
}
