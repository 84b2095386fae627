package ads.helper

import kotlinx.coroutines.delay

/**
 * If the coroutine is cancelled during the delay, action never runs.
 */
suspend fun delayedCallCoroutine(delayMillis : Long, action: () -> Unit){
    delay(delayMillis)  // Suspend the coroutine for the given delay
    action()            // Execute the provided action
}
