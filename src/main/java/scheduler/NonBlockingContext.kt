/*
 * A TaskContext whose mode is fixed at construction and whose afterTask does nothing.
 */
package scheduler

import kotlin.jvm.JvmField

internal class NonBlockingContext(@JvmField val taskMode: Int) : TaskContext {

    override fun getTaskMode(): Int = taskMode
    override fun afterTask() {}
}
