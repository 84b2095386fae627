package app.tasks;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that runs each command directly on the calling thread.
 */
public final class DirectExecutor implements Executor {

    /**
     * The class holds no state, so this one shared instance serves every caller.
     */
    public static final DirectExecutor instance = new DirectExecutor();

    @Override
    public final void execute(Runnable command) {
        // Directly execute runnable
        command.run();
    }
}
