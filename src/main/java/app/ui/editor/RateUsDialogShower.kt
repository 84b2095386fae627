/*
 * Chooses between the rate-us dialog and launchSessionLoad based on the "first_time_open"
 * preference, which reads as false when unset.
 */
package app.ui.editor

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import app.analytics.AnalyticsEvent
import app.dialog2.RateUsDialog

class RateUsDialogShower(val activity: EditorActivity) : () -> Unit {
    override fun invoke() {
        val hasSeenRateUs = activity.preferenceManager.sharedPreferences
            .getBoolean("first_time_open", false)
        
        // RateUsDismissAction and RatingResultHandler write the flag as true, so after one
        // dismissed or rated dialog this branch is skipped and the session loads directly.
        if (!hasSeenRateUs) {
            activity.analytics.logEvent(
                AnalyticsEvent.ScreenView(EditorActivity::class.java, "RateUsDialog"),
            )
            
            // The dialog is kept in progressDialog, and both of its callbacks clear that field.
            activity.progressDialog = RateUsDialog(
                context = activity,
                onDismissDialog = RateUsDismissAction(activity),
                onRatingChanged = RatingResultHandler(activity)
            ).also { dialog ->
                dialog.show()
            }
        } else {
            activity.launchSessionLoad()
        }
    }
}
