/*
 * Turns each Failure sync result into an error Single so that a downstream retryWhen resubscribes,
 * while Success passes through as a plain value.
 */
package app.iot.sync

import app.iot.sync.IdentityConfigSync.SyncResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object FailureRetryMapper : Function<SyncResult, Single<SyncResult>> {
    override fun apply(result: SyncResult): Single<SyncResult> =
        when (result) {
            is SyncResult.Failure -> {
                Single.error(Exception("Failed to update AWSIotConfig due to $result. Retry in 5 seconds..."))
            }

            else -> Single.just(result)
        }
}
