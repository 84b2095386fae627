/*
 * Contract for any component that can build an Android Notification.
 */
package app.notification;

import android.app.Notification;

public interface NotificationProvider {
    Notification buildNotification();
}
