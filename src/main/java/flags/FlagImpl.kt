package flags

import uj0.m1_2
import uj0.n1_2

class FlagImpl : Flag {
    /**
     * Starts false. Repeated activate or reset calls just store the same value again.
     */
    private val _state: m1_2<Boolean> = n1_2.a(false)
    override val state: m1_2<Boolean> = _state

    override fun activate() {
        _state.value = true
    }

    override fun reset() {
        _state.value = false
    }
}
