/*
 * Keeps the flag in a state flow that starts false; activate sets it true and reset sets it false.
 */
package flags

import kotlinx.coroutines.flow.MutableStateFlow

class FlagImpl : Flag {
    private val _state: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val state: MutableStateFlow<Boolean> = _state

    override fun activate() {
        _state.value = true
    }

    override fun reset() {
        _state.value = false
    }
}
