/*
 * Decides, for each sign-in error, whether to wait and retry or to give up, counting attempts in a
 * shared AtomicInteger.
 */
package app.auth.flow2

import io.reactivex.rxjava3.functions.Function
import logging.Logger
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class RetrySignInOnError(
    private val attemptCounter: AtomicInteger
) : Function<Throwable, Single<*>> {
    override fun apply(error: Throwable): Single<*> {
        // getAndIncrement compares the old count. The first two errors (counts 0 and 1) return a
        // one-second timer on the computation scheduler, and the third (count 2) re-emits the
        // error. The log reads the incremented value, so it shows 1/3, 2/3 and 3/3.
        return if (attemptCounter.getAndIncrement() < 2) {
            Logger.errorWithCause(error, "AuthFlow - Sign in failed (try (${attemptCounter.get()}/3). Retrying in 1 second")
            Single.timer(1, TimeUnit.SECONDS, Schedulers.computation())
        } else {
            Logger.errorWithCause(error, "AuthFlow - Sign in failed (try (${attemptCounter.get()}/3). Accepting fade and continue with error.")
            Single.error<Any>(error)
        }
    }
}
