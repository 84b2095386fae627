/*
 * Turns a platform OutcomeReceiver callback into a resumed Continuation: the first of onResult or
 * onError resumes it with success or failure, and the inherited AtomicBoolean flag makes later
 * calls do nothing.
 */
package app.bundle

import android.os.OutcomeReceiver
import androidx.annotation.RequiresApi
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

@RequiresApi(31)
class ContinuationOutcomeReceiver<R, E : Throwable>(@JvmField val continuation: Continuation<R>) :
    AtomicBoolean(false), OutcomeReceiver<R, E> {
    override fun onResult(result: R) {
        // compareAndSet succeeds only once, so the continuation is never resumed twice.
        if (this.compareAndSet(false, true)) {
            continuation.resumeWith(Result.Companion.success(result))
        }
    }

    override fun onError(error: E) {
        if (this.compareAndSet(false, true)) {
            continuation.resumeWith(Result.Companion.failure(error))
        }
    }

    override fun toString(): String {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + this.get()  + ")"
    }
}
