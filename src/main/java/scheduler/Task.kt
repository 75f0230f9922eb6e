/*
 * Base for scheduler tasks; the no-argument constructor sets submission time 0 and the
 * non-blocking context.
 */
package scheduler

import kotlin.jvm.JvmField

@PublishedApi
internal abstract class Task(
    @JvmField var submissionTime: Long,
    @JvmField var taskContext: TaskContext
) : Runnable {

    constructor() : this(0, TaskContexts.nonBlocking)
}
