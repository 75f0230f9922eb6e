/*
 * Holds tasks in a fixed ring buffer addressed by two growing counters. add stores at
 * producerIndex and then increments it. poll claims consumerIndex by compare-and-set and then
 * clears that slot. tryTakeAt clears a chosen slot directly when the task's mode matches. A null
 * slot marks free space, and add waits for it before reusing a slot. The blocking counter tracks
 * buffered mode-1 tasks across all three paths.
 */
package scheduler

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.jvm.Volatile

internal class WorkQueue {

    // Ring buffer of 128 slots; indexes wrap with the mask 0x7f
    @JvmField
    val buffer = AtomicReferenceArray<Task?>(128)

    @Volatile
    private var lastScheduledTask: Any? = null

    /**
     * Both indexes only grow, and masking with 0x7f picks the slot. Their difference is the number
     * of positions added but not yet claimed by poll. Subtraction and masking stay correct after
     * the counters pass Int.MAX_VALUE, because 128 divides 2^32.
     */
    @Volatile private var producerIndex = 0

    @Volatile private var consumerIndex = 0


    @Volatile
    private var blockingTasksInBuffer = 0

    // Returns the task back when the buffer is full, null once it was stored
    fun add(task: Task): Task? {
        // Capacity is 127, not 128. For example, with producerIndex 200 and consumerIndex 73 the
        // difference is 127, so the task is handed back.
        if (producerIndexUpdater.get(this) - consumerIndexUpdater.get(this) == 127) return task
        if (task.taskContext.getTaskMode() == 1)
            blockingTasksInBufferUpdater.incrementAndGet(this)
        // For example, producerIndex 130 maps to slot 2.
        val index = producerIndexUpdater.get(this) and 0x7f
        // Wait until a consumer has cleared the slot
        while (buffer.get(index) != null) {
            Thread.yield()
        }
        // The slot is written before the volatile increment, so a poller that sees the new
        // producerIndex also sees the task.
        buffer.lazySet(index, task)
        producerIndexUpdater.incrementAndGet(this)
        return null
    }

    fun poll(): Task? {
        while (true) {
            val currentConsumerIndex = consumerIndex
            val currentProducerIndex = producerIndex
            if (currentConsumerIndex - currentProducerIndex == 0) return null
            val index = currentConsumerIndex and 0x7f
            // The position is claimed first. A failed compare-and-set means another consumer took
            // it, so both indexes are read again.
            if (!consumerIndexUpdater.compareAndSet(this, currentConsumerIndex, currentConsumerIndex + 1)) continue
            val value = buffer.getAndSet(index, null)
            // A slot already emptied by tryTakeAt gives null here. The claimed position is then
            // skipped and the loop moves on.
            if (value == null) continue
            if (value!!.taskContext.getTaskMode() == 1)
                blockingTasksInBufferUpdater.decrementAndGet(this)
            return value!!
        }
    }

    // Takes the task at the slot only if its blocking mode equals [blocking]
    fun tryTakeAt(index: Int, blocking: Boolean): Task? {
        val slot = index and 0x7f
        val task = buffer.get(slot)
        if (task != null) {
            if ((task.taskContext.getTaskMode() == 1) == blocking) {
                var taken = false
                // Retries the compare-and-set while the slot still holds this task, and gives up
                // once another thread has cleared or replaced it.
                do {
                    if (buffer.compareAndSet(slot, task, null)) {
                        taken = true
                        break
                    }
                } while (buffer.get(slot) === task)
                // consumerIndex is not advanced here; poll later finds this slot empty and skips
                // it.
                if (taken) {
                    if (blocking) {
                        blockingTasksInBufferUpdater.decrementAndGet(this)
                    }
                    return task
                }
                return null
            }
        }
        return null
    }

    companion object {
        @JvmField
        val lastScheduledTaskUpdater: AtomicReferenceFieldUpdater<WorkQueue, Any> =
            AtomicReferenceFieldUpdater.newUpdater(WorkQueue::class.java, Any::class.java, "lastScheduledTask")
        @JvmField
        val producerIndexUpdater: AtomicIntegerFieldUpdater<WorkQueue> =
            AtomicIntegerFieldUpdater.newUpdater(WorkQueue::class.java, "producerIndex")
        @JvmField
        val consumerIndexUpdater: AtomicIntegerFieldUpdater<WorkQueue> =
            AtomicIntegerFieldUpdater.newUpdater(WorkQueue::class.java, "consumerIndex")
        @JvmField
        val blockingTasksInBufferUpdater: AtomicIntegerFieldUpdater<WorkQueue> =
            AtomicIntegerFieldUpdater.newUpdater(WorkQueue::class.java, "blockingTasksInBuffer")
    }}
