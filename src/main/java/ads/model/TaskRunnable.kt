package ads.model

import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.google.firebase.messaging.SharedPreferencesQueue
import com.inmobi.media.b0_2
import com.unity3d.services.banners.view.ScarBannerContainer
import state.ActivityState

/**
 * Runs one action on target, chosen by type. Any type other than 0 to 4 takes the else branch.
 * target must match the class the branch casts to, or the cast throws.
 */
class TaskRunnable(val target: Any, val type: Int) : Runnable {
    private inline fun flushStrings() {
        val collection = target as SharedPreferencesQueue
        // The queue's lock keeps the stored string to one consistent snapshot. commit() writes
        // synchronously on the calling thread.
        synchronized(collection.internalQueue) {
            // Every item is followed by the separator, the last one included.
            collection.sharedPreferences.edit().putString(
                collection.queueName,
                buildString {
                    for (item in collection.internalQueue) {
                        append(item)
                        append(collection.itemSeparator)
                    }
                }
            ).commit()
        }
    }

    override fun run() {
        when (type) {
            0 -> {
                val ref = target as FirstTimeAdTimer
                // Ends the first-time delay. With delayMillis at 0, a later resumeTimer posts
                // nothing.
                ref.running = false
                ref.delayMillis = 0L
            }

            1 -> {
                val ref = target as ActivityState
                synchronized(ref) {
                    ref.active = false
                    ref.tracker.release()
                }
            }

            2 -> {
                MessagingServiceImpl.b(target as AppLovinCommunicatorMessage)
            }

            3 -> {
                flushStrings()
            }

            4 -> {
                b0_2.a(target as b0_2)
            }

            else -> {
                ScarBannerContainer.a(target as ScarBannerContainer)
            }
        }
    }
}
