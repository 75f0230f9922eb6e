/*
 * Supplies a five-second timer for each error it is handed, and offers a blocking helper that
 * waits on a task and then returns its result or throws. RetryWhenMapper passes instance on, so
 * this delay is built per item.
 */
package app.init

import com.google.android.play.core.tasks.RuntimeExecutionException
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import si0.g_2
import ui0.i_2

class RetryDelayMapper : i_2<Throwable, g_2<*>> {

    override fun apply(throwable: Throwable): g_2<*> {
        // Timer that fires once after five seconds
        val unit = TimeUnit.SECONDS
        val scheduler = nj0.a_2.b
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // Math.max keeps the delay from going negative; with 5 the timer waits the full five
        // seconds.
        return aj0.q_2(Math.max(0L, 5L), unit, scheduler)
    }

    companion object {
        @JvmField
        val instance = RetryDelayMapper()

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        fun <TResult> awaitTask(task: oh.n_2<TResult>?): TResult? {
            // A null task fails fast, before any lock is taken.
            if (task == null) throw NullPointerException("Task must not be null")
            val isComplete = synchronized(task.a) {
                task.c
            }
            // An already complete task is answered at once, without registering a waiter.
            if (isComplete) {
                return resultOrThrow(task)
            }
            val waiter = oh.o_2()
            val executor = oh.c_2.b
            task.a(executor, waiter)
            task.b.a(oh.g_2(executor, waiter))
            task.c()
            // Blocks the calling thread here; the outcome is read only after await returns.
            waiter.a.await()
            return resultOrThrow(task)
        }

        @Throws(ExecutionException::class)
        private fun <TResult> resultOrThrow(task: oh.n_2<TResult>): TResult? =
            if (task.b()) {
                val result = synchronized(task.a) {
                    check(task.c) {
                        "Task is not yet complete"
                    }
                    if (task.e != null) {
                        throw RuntimeExecutionException(task.e)
                    }
                    task.d
                }
                result
            } else {
                val exception = synchronized(task.a) {
                    task.e
                }
                throw ExecutionException(exception)
            }
    }
}
