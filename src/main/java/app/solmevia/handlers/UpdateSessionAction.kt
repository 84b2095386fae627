/*
 * Saves the bitmap into the view model's editing session and logs a "saved" Sky editing event only
 * when updateImage returns true; that same Boolean is returned to the caller.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyViewModel
import android.graphics.Bitmap
import app.analytics.AnalyticsEvent

class UpdateSessionAction(
    private val viewModel: SkyViewModel,
    private val bitmap: Bitmap
) {
    suspend fun execute(): Boolean {
        return viewModel.editingSession.updateImage(bitmap).also { updated ->
            if (updated) {
                viewModel.analyticsBroadcast.logEvent(
                    AnalyticsEvent.EditingFeature("saved", "Sky")
                )
            }
        }
    }
}
