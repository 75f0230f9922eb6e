package app.iot.sync

import app.iot.sync.IdentityConfigSync.SyncResult
import app.rx.Function7
import app.rx.Single

object FailureRetryMapper : Function7<SyncResult, Single<SyncResult>> {
    /**
     * Turns every Failure into an error signal so the retry handler can act. Success is emitted
     * unchanged.
     */
    override fun apply(result: SyncResult): Single<SyncResult> =
        when (result) {
            is SyncResult.Failure -> {
                Single.error(Exception("Failed to update AWSIotConfig due to $result. Retry in 5 seconds..."))
            }

            else -> Single.just(result)
        }
}
