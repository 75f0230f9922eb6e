package flags

import uj0.m1_2

/**
 * A two-valued switch whose current value is read through state.
 */
interface Flag {
    val state: m1_2<Boolean>
    fun activate()
    fun reset()
}
