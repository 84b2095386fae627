/*
 * Suspends a coroutine until a Google Play services Task finishes, returning its result or
 * throwing its failure. A task that is already complete is handled at once; otherwise a
 * TaskContinuationListener resumes the continuation.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

import coroutines.CancellableContinuationImpl;
import suspension.ContinuationImpl;

import java.util.concurrent.CancellationException;

public final class TasksKt {
    public TasksKt() {
    }

    public static final Object awaitTask(Task task, ContinuationImpl completion) {
        try {
            // fast path - task is already complete
            if (task.isComplete()) {

                Exception e = task.getException();

                // The exception is checked before cancellation, so a task carrying an exception
                // throws it whether or not it was also cancelled.
                if (e != null) {
                    throw e;
                } else if (task.isCanceled()){
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                } else {
                    return task.getResult();
                }
            }

            // await for completion and return result
            CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(1, androidx.browser.customtabs.b_2.x(completion));
            cancellable.initCancellability();
            TaskContinuationListener listener = new TaskContinuationListener(cancellable);
            // DirectExecutor runs the listener on whichever thread completes the task, with no
            // switch to another thread.
            task.addOnCompleteListener(DirectExecutor.instance, listener);
            return cancellable.getResult();
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, including checked exceptions from the
            // task, rather than wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
