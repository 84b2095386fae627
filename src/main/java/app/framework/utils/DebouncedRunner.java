package app.framework.utils;

import app.functions.UnaryFunction;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import coroutines.LaunchedJob;

public final class DebouncedRunner {

    public final long delayMillis;
    public LaunchedJob job;

    // Launches the action only while no job has been started yet
    public final void launchDebounced(UnaryFunction unaryFunction, CoroutineScope scope) {
        // Calls are dropped for as long as job stays set.
        if (this.job == null) {
            this.job = CoroutineBuilders.launch(scope, null, 0, new DebouncedAction(unaryFunction, this, null), 3);
        }
    }

    public DebouncedRunner() {
        // Defaults to a delay of 300 milliseconds.
        this(300L);
    }

    public DebouncedRunner(long j) {
        this.delayMillis = j;
    }

}
