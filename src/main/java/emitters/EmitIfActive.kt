package emitters

import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Emits [value] as the single result and completes, unless the subscriber has already disposed
 * the emitter.
 */
fun <T : Any> ObservableEmitter<in T>.emitIfActive(value: T) {
    if (!isDisposed) {
        onNext(value)
        onComplete()
    }
}
