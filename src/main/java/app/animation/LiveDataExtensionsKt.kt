package app.animation

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/**
 * Subscribes to LiveData changes within the provided [lifecycleOwner]
 */
inline fun <T> LiveData<T>.observeWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    crossinline observer: (T) -> Unit
) {
    // Wrapped in an adapter so that observers compare by the wrapped function.
    observe(lifecycleOwner, FunctionObserverAdapter<T> { observer(it) })
}
