/*
 * Adapts a Runnable into a Task. run executes the block and then calls the context's afterTask in
 * a finally, so the hook also runs when the block throws.
 */
package scheduler

import coroutinecore.DebugStrings
import kotlin.jvm.JvmField

internal class RunnableTask(
    @JvmField val block: Runnable,
    submissionTime: Long,
    taskContext: TaskContext
) : Task(submissionTime, taskContext) {
    public override fun run() {
        try {
            block.run()
        } finally {
            taskContext.afterTask()
        }
    }

    override fun toString() = "Task[" + block.javaClass.simpleName + "@" + DebugStrings.hexAddress(block) + ", " + submissionTime + ", " + taskContext + "]"
}
