/*
 * Holds lock-free state for one waiter, changed only by compare-and-set through a static field
 * updater. Registered values pile up in an immutable list that is replaced on each append.
 * Cancellation swaps in a cancelled marker unless the state is already completed. tryResume
 * succeeds only when registerValue actually stores the value.
 */
package app.continuation

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancelHandler
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Waiter
import kotlinx.coroutines.internal.Segment

class ContinuationState<R> : CancelHandler(), Resumable, Waiter {
    override val context: CoroutineContext? get() = null

    /**
     * Read and swapped only through stateUpdater, which requires this field to be volatile.
     */
    @Volatile
    private var state: Any? = null

    override fun invokeOnCancellation(segment: Segment<*>, index: Int) {
    }

    /**
     * The idempotent token is ignored, and codes 2 and 3 both count as failure.
     */
    override fun tryResume(value: Any, idempotent: Any?): Boolean {
        return registerValue(value) == 1
    }

    /**
     * The loop retries until its compare-and-set wins against concurrent changes.
     */
    override fun invoke(cause: Throwable?) {
        while (true) {
            val state = stateUpdater.get(this)
            if (state === ResumeStates.COMPLETED) return // already completed -- do nothing
            // Every other state is replaced by the cancelled marker.
            if (stateUpdater.compareAndSet(this, state, ResumeStates.CANCELLED)) return
        }
    }

    /**
     * Adds [value] to the registered values.
     * Returns 1 when it was stored, 2 when cancelled and 3 when already completed.
     */
    fun registerValue(value: Any): Int {
        while (true) {
            when (val state = stateUpdater.get(this)) {
                is CancellableContinuation<*> -> continue
                ResumeStates.COMPLETED, is ContinuationState<*>.CancelledState -> return 3
                ResumeStates.CANCELLED -> return 2
                // Each append builds a new list, so a failed compare-and-set just retries against
                // the fresh state; for example, [a] plus b becomes [a, b] only if no other thread
                // changed the state first.
                ResumeStates.INITIAL -> if (stateUpdater.compareAndSet(this, state, listOf(value))) return 1
                is List<*> -> if (stateUpdater.compareAndSet(this, state, state + value)) return 1
                else -> error("Unexpected state: $state")
            }
        }
    }

    inner class CancelledState {

    }

    companion object {
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(ContinuationState::class.java, Any::class.java, "state")
    }
}
