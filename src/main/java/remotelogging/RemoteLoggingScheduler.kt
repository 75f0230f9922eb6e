/*
 * Receives each non-empty batch from RemoteLogger and stores it in the logger's cache. It then
 * enqueues a one-time RemoteLoggingWorker under the unique name SendLogsWorker. Because the batch
 * is cached before enqueueing, logs still accumulate in the cache when KEEP drops the new request.
 */
package remotelogging

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import io.jallalio.neptune.core.logging.client.model.Log
import io.jallalio.neptune.core.logging.worker.RemoteLoggingWorker
import io.reactivex.rxjava3.functions.Consumer
import logging.RemoteLoggingTree
import timber.log.Timber
import java.util.concurrent.TimeUnit

class RemoteLoggingScheduler(private val logger: RemoteLogger) : Consumer<@JvmSuppressWildcards List<Log>> {

    override fun accept(logs: List<Log>) {
        logger.remoteLoggingCache.add(logs)
        // If an entry is already queued, `ExistingWorkPolicy.KEEP` ignores the newly enqueued one.
        Timber.forest()
            .filterNot { it is RemoteLoggingTree }
            .forEach { it.d("Enqueue unique RemoteLoggingWorker[SendLogsWorker]") }
        // The request runs only when the network is connected and the battery is not low. On retry
        // the backoff grows linearly from one minute, for example 1, 2, then 3 minutes.
        logger.workingManagerProvider.getDatabase()
            .enqueueUniqueWork(
                "SendLogsWorker",
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.Builder(RemoteLoggingWorker::class.java)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    1, TimeUnit.MINUTES,
                )
                .setConstraints(Constraints(
                    requiredNetworkType = NetworkType.CONNECTED,
                    requiresBatteryNotLow = true,
                ))
                .build())
    }
}
