/*
 * Callable that flips the held Compose Boolean state on each invocation.
 */
package dalvovio.ui

import androidx.compose.runtime.MutableState

class ToggleStateAction(
    private val toggleState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        toggleState.value = toggleState.value.not()
    }
}
