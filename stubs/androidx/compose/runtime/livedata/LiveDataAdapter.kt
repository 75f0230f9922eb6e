// Stand-in for Compose's runtime-livedata (androidx.compose.runtime:runtime-livedata): Maven
// Central serves it only from 1.11 on, which needs a newer Compose runtime than the build's 1.7.6.
// observeAsState observes the LiveData with the composition's lifecycle owner while it stays in
// the composition and holds the latest value (initial until the first one).
package androidx.compose.runtime.livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

@Composable
fun <R, T : R> LiveData<T>.observeAsState(initial: R): State<R> {
    val lifecycleOwner = LocalLifecycleOwner.current
    val state = remember { mutableStateOf(if (isInitialized) value as R else initial) }
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        observe(lifecycleOwner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}

// The library's no-argument form: null until the LiveData holds a value.
@Composable
fun <T> LiveData<T>.observeAsState(): State<T?> = observeAsState(value)
