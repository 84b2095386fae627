/*
 * Handles a score from the rate-us dialog: clears the stored dialog, marks the prompt as seen,
 * branches on the score, and logs the rating in every case.
 */
package app.ui.editor

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import app.analytics.AnalyticsEvent
import app.framework.utils.openMarketListing
import app.framework.utils.showToast
import storage.prefs.putValue

class RatingResultHandler(val activity: EditorActivity) : (Float) -> Unit {
    override fun invoke(rating: Float) {
        activity.progressDialog = null
        putValue("first_time_open", true, activity.preferenceManager.sharedPreferences)
        // Only a full 5 flags a refresh, opens the store listing and skips launchSessionLoad; for
        // example, 4.5 gets a thank-you toast and the session loads.
        if (rating >= 5f) {
            activity.parentViewModel.pendingRefresh = true
            activity.openMarketListing()
        } else {
            activity.showToast("Thank you for your feedback")
            activity.launchSessionLoad()
        }
        activity.analytics.logEvent(AnalyticsEvent.Rating(rating))
    }
}
