/*
 * Keeps only the newest action alive. Each launchLatest call cancels the job started by the
 * previous call, then launches a coroutine that runs ThrottleLatestJob with this runner and the
 * new action. delayMillis is 300 ms unless given.
 */
package app.framework.utils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class LatestJobRunner {

    public final long delayMillis;
    public Job job;

    // Cancels the previous job before launching the new action
    public final void launchLatest(Function1 unaryFunction, CoroutineScope coroutineScope) {
        Job job = this.job;
        if (job != null) {
            // Cancelling first means an earlier action, whether still waiting or running, is
            // cancelled before its replacement is launched.
            job.cancel(null);
        }

        this.job = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, continuation) -> new ThrottleLatestJob(this, unaryFunction).debounce(continuation));
    }

    public LatestJobRunner() {
        this(300L);
    }

    public LatestJobRunner(long j) {
        this.delayMillis = j;
    }

}
