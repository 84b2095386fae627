/*
 * Builds the download notification from the localized download title and a pending intent created
 * by the injected IntentFactory, passing 0 as the final argument to the context's
 * buildNotification extension.
 */
package app.notification

import android.content.Context
import com.velvenia.pictroEdit.R
import app.purchase.IntentFactory
import notification.buildNotification

internal class DownloadNotificationFactory(
    private val context: Context,
    private val pendingIntentProvider: IntentFactory
) : NotificationProvider {

    override fun buildNotification() = context.buildNotification(
        text = context.getString(R.string.download_notif_title),
        pendingIntent = pendingIntentProvider.createPendingIntent(context),
        0
    )

    companion object
}
