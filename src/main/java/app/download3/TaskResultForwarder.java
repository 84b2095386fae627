/*
 * Continuation that copies a finished Task's outcome, either its result or its exception, into a
 * TaskCompletionSource stored as a plain Object.
 */
package app.download3;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class TaskResultForwarder implements Continuation {
    public final Object completionSource;

    public TaskResultForwarder(Object obj) {
        this.completionSource = obj;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Throws ClassCastException here if the constructor was given anything other than a
        // TaskCompletionSource.
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.completionSource;
        if (task.isSuccessful()) {
            // The trySet methods return false instead of throwing when the source has already been
            // completed.
            taskCompletionSource.trySetResult(task.getResult());
            return null;
        }
        Exception exception = task.getException();
        // A cancelled task is not successful and has no exception, so in that case this throws
        // NullPointerException out of then.
        Objects.requireNonNull(exception);
        taskCompletionSource.trySetException(exception);
        return null;
    }
}
