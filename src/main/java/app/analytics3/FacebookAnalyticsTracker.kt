/*
 * Forwards each event, with its Bundle params unchanged, to a Facebook App Events logger created
 * once per tracker instance.
 */
package app.analytics3

import android.content.Context
import android.util.Log
import app.analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import com.facebook.appevents.AppEventsLogger

class FacebookAnalyticsTracker(context: Context) : AnalyticsTracker {
    private val facebookLogger = AppEventsLogger.newLogger(context)
    override fun logEvent(event: AnalyticsEvent) {
        val eventName = event.name
        val arguments= event.params
        Log.d("AnalyticsTAG", "FaceBook eventName...." + eventName + " arguments... " + arguments + " ")
        // Events whose name is null are dropped without logging.
        eventName?.let { facebookLogger.logEvent(it, arguments) }
    }
}
