package app.money

import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

/**
 * Adds this disposable to [compositeDisposable].
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}

/**
 * Clears [compositeDisposable] from current subscriptions and adds this disposable to it.
 */
fun Disposable.clearAndAdd(compositeDisposable: CompositeDisposable) {
    // Clearing before adding leaves this disposable as the only one held.
    compositeDisposable.clear()
    compositeDisposable.add(this)
}

/**
 * Returns `true` if the composite holds no disposables, which is also the case once it has been disposed.
 */
val CompositeDisposable.isEmpty: Boolean
    get() {
        // A disposed composite counts as holding nothing
        val size = size()
        return size == 0
    }

/**
 * Completes the emitter if it is not disposed yet, or logs if it is.
 */
fun CompletableEmitter.skipIfReleased(info: String = "") {
    // Once released, the log line is the only effect; nothing is completed.
    if (isDisposed) {
        Timber.d("Skipped processing $info due to released resources.")
    } else {
        onComplete()
    }
}

/**
 * Passes the failure to the emitter and logs if it could not be delivered because the emitter is disposed.
 */
fun CompletableEmitter.logFailureIfReleased(throwable: Throwable, info: String = "") {
    if (!tryOnError(throwable)) {
        Timber.w(throwable, "Skipped processing $info failure due to released resources.")
    }
}

/**
 * Single emitter version of [logFailureIfReleased].
 */
fun SingleEmitter<*>.logFailureIfReleasedRx(throwable: Throwable, info: String = "") {
    if (!tryOnError(throwable)) {
        Timber.w(throwable, "Skipped processing $info failure due to released resources.")
    }
}

/**
 * Emits [value] if the emitter is not disposed yet, or logs if it is.
 */
fun <T : Any> SingleEmitter<T>.emitIfActive(
    value: T,
    info: String = "",
) {
    if (isDisposed) {
        Timber.d("Skipped processing $info due to released resources.")
    } else {
        onSuccess(value)
    }
}
