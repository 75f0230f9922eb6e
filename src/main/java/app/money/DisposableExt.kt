package app.money

import ol0.a_2

/**
 * Adds this disposable to [compositeDisposable].
 */
fun ti0.c_2.addTo(compositeDisposable: ti0.b_2) {
    compositeDisposable.c(this)
}

/**
 * Clears [compositeDisposable] from current subscriptions and adds this disposable to it.
 */
fun ti0.c_2.clearAndAdd(compositeDisposable: ti0.b_2) {
    // Clearing before adding leaves this disposable as the only one held.
    compositeDisposable.d()
    compositeDisposable.c(this)
}

/**
 * Returns `true` if the composite holds no disposables, which is also the case once it has been disposed.
 */
val ti0.b_2.isEmpty: Boolean
    get() {
        // A disposed composite counts as holding nothing
        val size = if (b) {
            // Once disposed, the lock is skipped entirely.
            0
        } else {
            // Rechecked under the lock because disposal can happen between the unlocked check and
            // here.
            synchronized(this) {
                // A null a counts as zero held disposables.
                if (b) 0 else a?.b ?: 0
            }
        }
        return size == 0
    }

/**
 * Completes the emitter if it is not disposed yet, or logs if it is.
 */
fun si0.c_2.skipIfReleased(info: String = "") {
    // Once released, the log line is the only effect; nothing is completed.
    if (a()) {
        a_2.n("Skipped processing $info due to released resources.")
    } else {
        b()
    }
}

/**
 * Passes the failure to the emitter and logs if it could not be delivered because the emitter is disposed.
 */
fun si0.c_2.logFailureIfReleased(throwable: Throwable, info: String = "") {
    if (!c(throwable)) {
        a_2.o(throwable, "Skipped processing $info failure due to released resources.")
    }
}

/**
 * Single emitter version of [logFailureIfReleased].
 */
fun si0.r_2<*>.logFailureIfReleasedRx(throwable: Throwable, info: String = "") {
    if (!c(throwable)) {
        a_2.o(throwable, "Skipped processing $info failure due to released resources.")
    }
}

/**
 * Emits [value] if the emitter is not disposed yet, or logs if it is.
 */
fun <T : Any> si0.r_2<T>.emitIfActive(
    value: T,
    info: String = "",
) {
    if (a()) {
        a_2.n("Skipped processing $info due to released resources.")
    } else {
        b(value)
    }
}
