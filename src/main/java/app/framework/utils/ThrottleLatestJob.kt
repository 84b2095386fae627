/*
 * Waits the holder's delay before running the block; cancellation during the wait skips it.
 */
package app.framework.utils

import kotlinx.coroutines.delay

class ThrottleLatestJob (private val stateHolder: LatestJobRunner, private val block: suspend () -> Unit) {
    suspend fun debounce() {
        delay(stateHolder.delayMillis)
        block()
    }
}
