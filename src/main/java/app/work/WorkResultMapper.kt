package app.work

import androidx.work.ListenableWorker
import remotelog.LogSendResult
import io.reactivex.rxjava3.functions.Function

// The mapping of the LogSendResult types onto the work results is as follows:
//
// LogSendResult.None                           <-> Success
// LogSendResult.Success                        <-> Success
// LogSendResult.Failure.Unknown                <-> Retry
// LogSendResult.Failure.Unauthorized           <-> Failure
// LogSendResult.Failure.MaxMessageLimitReached <-> Failure

object WorkResultMapper : Function<LogSendResult, ListenableWorker.Result> {

    /**
     * Exhaustive when without else, so a new LogSendResult case must be mapped here before this
     * compiles.
     */
    override fun apply(it: LogSendResult): ListenableWorker.Result = when (it) {
        LogSendResult.None -> ListenableWorker.Result.success()
        LogSendResult.Success -> ListenableWorker.Result.success()
        // Only an unknown failure is retried; WorkManager reschedules it per its backoff policy.
        LogSendResult.Failure.Unknown -> ListenableWorker.Result.retry()
        // failure() ends the work with no further attempt.
        LogSendResult.Failure.Unauthorized -> ListenableWorker.Result.failure()
        LogSendResult.Failure.MaxMessageLimitReached -> ListenableWorker.Result.failure()
    }
}
