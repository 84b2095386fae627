/*
 * Runs the block first, then waits the holder's delay before clearing its job.
 */
package app.framework.utils

import kotlinx.coroutines.delay

class ThrottleFirstJob (private val block: suspend () -> Unit, private val stateHolder: DebouncedRunner) {
    suspend fun debounce() {
        block()
        delay(stateHolder.delayMillis)
        stateHolder.job = null
    }
}
