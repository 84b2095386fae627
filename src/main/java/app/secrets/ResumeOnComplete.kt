package app.secrets

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A [OnCompleteListener] that resumes a Kotlin coroutine continuation
 * when a [Task] finishes execution.
 *
 * If the [Task] is successful, the result is passed to the coroutine;
 * otherwise, a failure is reported using the thrown exception or an
 * [IllegalStateException] by default.
 *
 * @param continuation The cancellable coroutine continuation to resume.
 * @param TResult The result type of the task.
 */
internal class ResumeOnComplete<TResult>(
    private val continuation: CancellableContinuation<TResult>
) : OnCompleteListener<TResult> {
    override fun onComplete(it: Task<TResult>) {
        if (it.isSuccessful) {
            continuation.resume(it.result)
        } else {
            // A failed or cancelled task can have no exception. The fallback still resumes the
            // coroutine, so the caller never stays suspended.
            val exception = it.exception ?: IllegalStateException()
            continuation.resumeWithException(exception)
        }
    }
}
