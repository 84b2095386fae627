/*
 * Executor that runs each task immediately on the submitting thread.
 */
package app.media

import java.util.concurrent.Executor

class DirectExecutor : Executor{
    override fun execute(obj: Runnable) {
        obj.run()
    }

}
