package app.tasks

import java.util.concurrent.Executor

/**
 * Executor that runs each task directly on the calling thread.
 */
object DirectExecutor : Executor {
    override fun execute(runnable: Runnable) {
        // No thread switch, so each task runs wherever execute is called.
        runnable.run()
    }
}
