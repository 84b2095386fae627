package app.config

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Fetch complete listener
 *
 * @property config
 */
class FetchCompleteListener(
    private val config: FirebaseRemoteConfig
) : OnCompleteListener<Boolean> {
    /**
     * This runs on success and failure alike. The task result is not read, so the log shows
     * whatever values are active, defaults included.
     */
    override fun onComplete(task : Task<Boolean>) {
        // When the task is complete, print the config values.
        Log.d("RemoteConfig", "fetchAndActivate: ${config.all.mapValues { it.value.asString() }}")
    }
}
