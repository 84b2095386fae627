package app.secrets

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the [Task] completes, resuming through [ResumeOnComplete].
 */
private suspend inline fun <T> Task<T>.await(): T = suspendCancellableCoroutine { continuation ->
    addOnCompleteListener(ResumeOnComplete(continuation))
}

/**
 * Responsible for initializing cipher configuration from Firebase Remote Config.
 *
 * This class fetches remote-configured encryption parameters and provides a [CipherDecryptor],
 * which can be used to decrypt sensitive data like secrets.
 *
 * The class also exposes a [StateFlow] to represent [CipherState] (loading, success, error).
 */
class CipherInitializer() {

    private val _state = MutableStateFlow<CipherState>(CipherState.Loading)

    /**
     * wraps the fetch and activation of remote config
     */
    private suspend fun getRemoteConfig(): CipherConfig {

        // A fetch happens only when no algorithm value is available. Once values are active, later
        // calls read them without a network round trip.
        if (remoteConfig.getString("algorithm") == "") {

            try {
                // An interval of zero ignores the fetch cache, so every call here goes to the
                // server.
                remoteConfig.fetch(0).await()
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }

            try {
                // Fetched values take effect only after activate; without it the reads below would
                // still return the old values.
                remoteConfig.activate().await()
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }

        }

        return CipherConfig(
            algorithm = remoteConfig.getString("algorithm"),
            size = remoteConfig.getLong("size").toInt(),
            transformation = remoteConfig.getString("transformation"),
            iv = remoteConfig.getString("iv"),
            key = remoteConfig.getString("key")
        )
    }

    /**
     * A [StateFlow] exposing the current state of secret initialization.
     */
    internal val publicState: StateFlow<CipherState> = _state

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Initiates fetching and preparing the [CipherDecryptor].
     *
     * Will retry up to the given number of times if an error occurs (including malformed config from server).
     *
     * @param attempt  Number of attempts before giving up.
     */
    internal suspend fun initiate(attempt: Int) {
        _state.value = CipherState.Loading
        var causeOfCrash: Exception? = null
        // With an attempt count of zero or less, the loop never runs and the state stays Loading.
        for (i in (0 until attempt)) {
            try {
                val config = getRemoteConfig()
                val instance = CipherDecryptor(config)
                // Set before Success is emitted, so collectors reacting to Success find the
                // instance already assigned.
                Secrets.instance = instance
                _state.value = CipherState.Success
                return
            } catch (e: Exception) {
                causeOfCrash = e
            }
        }
        if (causeOfCrash != null) {
            _state.value = CipherState.Error(causeOfCrash)
        }
    }
}
