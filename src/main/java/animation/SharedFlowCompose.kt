package animation

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharedFlow

/**
 * For the boarding authentication entry point: calls [block] on each value the
 * flow emits while the lifecycle is at least STARTED; collection starts once, on first composition.
 */
@Composable
@SuppressLint("ComposableNaming")
infix fun <T> SharedFlow<T>.observeValueInCompose(block: (value: T) -> Unit) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val flow = this
    LaunchedEffect(lifecycle) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { block(it) }
        }
    }
}
