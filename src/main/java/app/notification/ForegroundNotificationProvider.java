/*
 * Extends NotificationProvider with builders for a foreground notification and a summary
 * notification.
 */
package app.notification;

import android.app.Notification;

public interface ForegroundNotificationProvider extends NotificationProvider {
    Notification buildForegroundNotification();

    Notification buildSummaryNotification();
}
