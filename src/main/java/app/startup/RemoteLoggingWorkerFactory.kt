/*
 * Builds RemoteLoggingWorker for WorkManager and hands it the injected RemoteLoggingDependencies.
 * Any other worker class gets null, which leaves its creation to WorkManager's default factory.
 * Each decision is logged.
 */
package app.startup

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.remotelogging.RemoteLoggingDependencies
import io.jallalio.neptune.core.logging.worker.RemoteLoggingWorker
import logging.Logger

class RemoteLoggingWorkerFactory(private val sendRemoteLogUseCase: RemoteLoggingDependencies) :
    WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        if (workerClassName == RemoteLoggingWorker::class.qualifiedName) {
            Logger.log("createWorker for $workerClassName -> return RemoteLoggingWorker instance")
            RemoteLoggingWorker(
                appContext,
                workerParameters,
                sendRemoteLogUseCase,
            )
        } else {
            Logger.log("createWorker for $workerClassName -> return null")
            null
        }
}
