/*
 * Builds a low-importance notification with an indeterminate progress bar for either media
 * downloads or update downloads. buildNotification takes a channel id, name and description from
 * string resources by NotificationType. On Android O and later it registers that channel, then
 * builds the notification on the same channel id so the two match.
 */
package notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import com.velvenia.pictroEdit.R

fun Context.buildNotification(
    text: String,
    pendingIntent: PendingIntent?,
    iconId: Int?,
    type: NotificationType = NotificationType.Download
): Notification {
    val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // The when must cover every NotificationType value, so adding one needs a new branch here.
    val (channelId, channelName, channelDesc) = when (type) {
        NotificationType.Download -> Triple(
            getString(R.string.media_download_channel_id),
            getString(R.string.media_download_channel),
            getString(R.string.media_download_channel_desc)
        )

        NotificationType.Update -> Triple(
            getString(R.string.media_download_update_channel_id),
            getString(R.string.media_download_update_channel),
            getString(R.string.media_download_update_channel_desc)
        )
    }

    // Create the notification channel on android O and higher
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            setShowBadge(true)
            enableLights(true)
            lightColor = Color.BLUE
            enableVibration(true)
            description = channelDesc
        }
        // Recreating an existing channel only updates its name and description, so this runs on
        // every call.
        manager.createNotificationChannel(channel)
    }

    val builder = NotificationCompat.Builder(this, channelId).apply {
        setSmallIcon(R.drawable.ic_ps)
        setContentTitle(text)
        setOnlyAlertOnce(true)
        setAutoCancel(true)
        setSound(null)
        // A max and progress of zero with indeterminate true show a moving bar rather than a
        // percentage.
        setProgress(0, 0, true)

        if (iconId != null) {
            val largeIconBitmap = BitmapFactory.decodeResource(
                this@buildNotification.resources,
                iconId
            )
            setLargeIcon(largeIconBitmap)
        }
        if (pendingIntent != null) {
            setContentIntent(pendingIntent)
        }
    }
    return builder.build()
}

enum class NotificationType {
    Download,
    Update
}
