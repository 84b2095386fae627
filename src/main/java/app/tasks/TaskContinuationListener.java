package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.support.SupportUtils;
import coroutines.CancellableContinuation;
import coroutines.CancellableContinuationImpl;

/**
 * Listener that resumes a continuation with the outcome of a Task.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TaskContinuationListener<TResult> implements OnCompleteListener {
    public final CancellableContinuation<Object> continuation;

    public TaskContinuationListener(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task task) {

        // The exception is checked before cancellation, so a task that has an exception always
        // resumes the continuation with that failure.
        Exception exception = task.getException();

        if (exception == null) {
            if (task.isCanceled()) {
                // If the task is cancelled, cancel the continuation
                continuation.cancel(null);
            } else {
                // This is reached only when the task has no exception and was not cancelled.
                continuation.resumeWith(task.getResult());
            }
        } else {
            // Otherwise, signal to the continuation that the task faulted
            continuation.resumeWith(SupportUtils.toResultFailure(exception));
        }
    }
}
