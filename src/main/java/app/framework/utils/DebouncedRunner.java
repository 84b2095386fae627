/*
 * Starts an action only when no job is held. The first launchDebounced call launches a coroutine
 * that runs ThrottleFirstJob with the action and this runner; later calls do nothing while the job
 * field stays non-null.
 */
package app.framework.utils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class DebouncedRunner {

    /**
     * 300 ms when the no-argument constructor is used.
     */
    public final long delayMillis;
    public Job job;

    // Launches the action only while no job has been started yet
    public final void launchDebounced(Function1 unaryFunction, CoroutineScope scope) {
        // Any call made while a job reference is held is dropped rather than queued.
        if (this.job == null) {
            this.job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (s, continuation) -> new ThrottleFirstJob(unaryFunction, this).debounce(continuation));
        }
    }

    public DebouncedRunner() {
        this(300L);
    }

    public DebouncedRunner(long j) {
        this.delayMillis = j;
    }

}
