/*
 * Rating handler: ratings of 5 or more open the store listing, lower ones show a thank-you toast,
 * and every rating is logged as a float.
 */
package app.framework.utils

import android.content.Context
import app.analytics.AnalyticsEvent
import analytics.AnalyticsTracker

class RatingCallback(val context: Context, private val ratingRecorder: AnalyticsTracker) :
    (Number) -> Unit {
    override fun invoke(rating: Number) {
        val ratingFloat = rating.toFloat()
        if (ratingFloat >= 5) {
            context.openMarketListing()
        } else {
            context.showToast("Thank you for your feedback")
        }
        ratingRecorder.logEvent(AnalyticsEvent.Rating(ratingFloat))
    }
}
