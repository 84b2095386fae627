/*
 * Builds a pending intent that opens MainActivity. FLAG_ACTIVITY_SINGLE_TOP reuses an instance
 * already on top instead of starting another.
 */
package app.di

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.purchase.IntentFactory
import com.velvenia.pictroEdit.ui.MainActivity

class MainActivityPendingIntentFactory : IntentFactory {

    override fun createPendingIntent(context: Context): PendingIntent {
        val notificationIntent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // From API 31 a pending intent must state its mutability, so FLAG_MUTABLE is passed on
        // those versions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The request code is the current time cut to an Int, so calls made in different
            // milliseconds get separate pending intents rather than matching an earlier one.
            PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(),
                notificationIntent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(),
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }
}
