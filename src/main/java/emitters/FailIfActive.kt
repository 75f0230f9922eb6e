package emitters

import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Passes [error] on unless the subscriber has already disposed the emitter.
 */
fun ObservableEmitter<*>.failIfActive(error: Throwable) {
    if (!isDisposed) {
        onError(error)
    }
}
