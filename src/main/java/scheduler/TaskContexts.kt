package scheduler

/**
 * The task context that Task's default constructor names:
 * the non-blocking mode 0 (WorkQueue counts mode 1 as blocking).
 */
internal object TaskContexts {
    @JvmField
    val nonBlocking: TaskContext = NonBlockingContext(0)
}
