package jalnetec

import app.analytics.AnalyticsEvent
import com.velvenia.pictroEdit.ui.MainActivity

/**
 * Start-up work of the launcher: reports whether this user is a premium or a free user.
 */
suspend fun InitCoroutine(activity: MainActivity) {
    val userType = if (activity.googleManager.billingChecker.status) "premium" else "free"
    activity.analytics.logEvent(AnalyticsEvent.AppUser(userType))
}
