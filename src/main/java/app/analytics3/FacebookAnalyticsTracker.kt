package app.analytics3

import android.content.Context
import android.util.Log
import app.analytics.AnalyticsEvent
import app.tracking.AnalyticsTracker
import com.facebook.appevents.m_2

class FacebookAnalyticsTracker(context: Context) : AnalyticsTracker {
    private val facebookLogger = m_2(context)
    override fun track(event: AnalyticsEvent) {
        val eventName = event.name
        val arguments= event.params
        Log.d("AnalyticsTAG", "FaceBook eventName...." + eventName + " arguments... " + arguments + " ")
        // Events with no name are skipped, while null params are passed through unchanged.
        eventName?.let { facebookLogger.a.d(arguments, it) }
    }
}
