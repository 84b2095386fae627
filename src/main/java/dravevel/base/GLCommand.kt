package dravevel.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Command pattern for operations on shared GL state.
 *
 * - Serializes execution through a global mutex
 * - Notifies the render listener after each command has run
 *
 * @param capability shared resource reference.
 */
abstract class GlCommand(private val capability: RenderCapability) {

    companion object {
        /**
         * One mutex in the companion, so commands on every capability run one at a time, not just
         * per capability.
         */
        val mutex = Mutex()
    }

    /**
     * Executes the command under the global mutex, then notifies the render listener.
     */
    suspend fun execute() = withContext(Dispatchers.Default) {
        // Mutex is not reentrant: a run() that executes another command would deadlock.
        mutex.withLock { run() }
        // Runs outside the lock and only if run() returned normally; a throwing command requests
        // no render.
        capability.renderListener.requestRender()
    }

    /**
     * Actual logic executed while the mutex is held.
     */
    abstract suspend fun run()
}
