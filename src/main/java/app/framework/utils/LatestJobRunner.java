package app.framework.utils;

import app.functions.UnaryFunction;

import coroutines.CancellableJob;
import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import coroutines.StandaloneJob;

public final class LatestJobRunner {

    public final long delayMillis;
    public StandaloneJob job;

    // Cancels the previous job before launching the new action
    public final void launchLatest(UnaryFunction unaryFunction, CoroutineScope coroutineScope) {
        // Cancelling first leaves only the newest action running; repeated calls restart the work.
        CancellableJob job = this.job;
        if (job != null) {
            job.cancel(null);
        }

        // The previous job may still be finishing its cancellation while the new one starts.
        this.job = CoroutineBuilders.launch(coroutineScope, null, 0, new LatestAction(this, unaryFunction, null), 3);
    }

    public LatestJobRunner() {
        // Defaults to a delay of 300 milliseconds.
        this(300L);
    }

    public LatestJobRunner(long j) {
        this.delayMillis = j;
    }

}
