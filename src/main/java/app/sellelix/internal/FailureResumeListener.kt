/*
 * Resumes the waiting Boolean continuation with false when a Play Services task fails, and
 * discards the exception.
 */
package app.sellelix.internal

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class FailureResumeListener(
    private val continuation: Continuation<Boolean>
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        continuation.resume(false)
    }
}
