/*
 * Keeps the flag in a StateFlow that starts false; activate sets it true and reset sets it back to
 * false.
 */
package app.flag

import kotlinx.coroutines.flow.MutableStateFlow

class FlagControllerImpl : FlagController {
    override val state: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override fun activate() {
        state.value = true
    }

    override fun reset() {
        state.value = false
    }
}
