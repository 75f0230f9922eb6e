/*
 * Exposes a StateFlow to Compose as state that follows the flow only while the lifecycle is at
 * least STARTED. Collection stops below STARTED and the state keeps its last value. The effect
 * restarts whenever the flow or lifecycle changes.
 */
package app.lifecycle.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

@Composable
fun <T> StateFlow<T>.collectAsStateWhenStarted(): MutableState<T> {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val minState = Lifecycle.State.STARTED
    val context = EmptyCoroutineContext
    val initial = this.value
    // Created once with the first composition's flow value and kept across recompositions. The
    // running collection then overwrites it.
    return remember {
        mutableStateOf(initial)
    }.apply {
        LaunchedEffect(this@collectAsStateWhenStarted, lifecycle, minState, context) {
            lifecycle.repeatOnLifecycle(minState) {
                if (context == EmptyCoroutineContext) {
                    collect { value = it }
                } else withContext(context) { collect { value = it } }
            }
        }
    }
}
