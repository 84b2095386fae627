package app.framework.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class DelayJob(private val block: suspend () -> Any?, private val delayMillis: Long) {

    // Runs the block and waits at least delayMillis before returning its result.
    suspend fun CoroutineScope.delayAndRun(): Any? {
        // Both are started before awaiting, so they overlap: a 200 ms block with delayMillis 500
        // returns after about 500 ms.
        val mainActionJob = async { block() }
        val delayJob = async { delay(delayMillis) }
        val result = mainActionJob.await()
        delayJob.join()
        return result
    }
}
