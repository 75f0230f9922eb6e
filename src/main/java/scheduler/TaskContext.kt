/*
 * Gives a task's mode, which WorkQueue counts as blocking when it is 1, and an after-run hook.
 */
package scheduler

internal interface TaskContext {
    fun getTaskMode(): Int
    fun afterTask()
}
