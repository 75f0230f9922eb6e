/*
 * Sends cached log entries to the remote logging service from a WorkManager RxWorker. It uses the
 * authed client when the user is signed in and the unauthed client otherwise. Its own diagnostics
 * go to every planted Timber tree except RemoteLoggingTree. Each path yields a LogSendResult:
 * success runs LogsSentConsumer, and errors go to RemoteLogsErrorHandler. WorkResultMapper then
 * turns the result into a WorkManager Result.
 */
package io.jallalio.neptune.core.logging.worker

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Single
import remotelog.LogSendResult
import logging.RemoteLoggingTree
import remotelogging.AuthedLogsSentSupplier
import app.remotelogging.LogsSentConsumer
import app.remotelogging.RemoteLoggingDependencies
import app.remotelogging.RemoteLogsErrorHandler
import remotelogging.UnauthedLogsSentSupplier
import app.work.WorkResultMapper
import timber.log.Timber

class RemoteLoggingWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val sendRemoteLogUseCase: RemoteLoggingDependencies
) : RxWorker(context, workerParameters) {
    override fun createWork(): Single<Result> {
        // This one drained list is the batch passed to the send, to LogsSentConsumer and to
        // RemoteLogsErrorHandler, so all three see the same entries.
        val logs = sendRemoteLogUseCase.remoteLoggingCache.drain()
        val sendResult: Single<LogSendResult> = if (logs.isEmpty()) {
            // Log locally only, skipping the remote logging tree.
            Timber.forest().filterNot { it is RemoteLoggingTree }.forEach { it.d("No logs to send.") }
            // An empty batch makes no network call and reports LogSendResult.None, leaving
            // WorkResultMapper to decide the work outcome.
            Single.just(LogSendResult.None)
        } else {
            Timber.forest().filterNot { it is RemoteLoggingTree }.forEach { it.d("Try to send ${logs.size} logs.") }
            // Both the authed and the unauthed send are wrapped with the success consumer and
            // error handler.
            if (sendRemoteLogUseCase.authLifecycleManager.isSignedIn()) {
                // The send completes without a value, so toSingle emits the supplier's result on
                // completion, marking this as an authed send.
                val sent = sendRemoteLogUseCase.remoteLoggingAuthedClient.send(logs).toSingle(AuthedLogsSentSupplier())
                sent.doOnSuccess(LogsSentConsumer(logs)).onErrorResumeNext(RemoteLogsErrorHandler(sendRemoteLogUseCase, logs))
            } else {
                Timber.forest().filterNot { it is RemoteLoggingTree }
                    .forEach { it.i("Use unauthed client to send logs, because known to be not authed") }
                val sent = sendRemoteLogUseCase.remoteLoggingClient.send(logs).toSingle(UnauthedLogsSentSupplier())
                sent.doOnSuccess(LogsSentConsumer(logs)).onErrorResumeNext(RemoteLogsErrorHandler(sendRemoteLogUseCase, logs))
            }
        }
        // The mapping covers all three branches, including the empty one and error results
        // replaced by the handler.
        return sendResult.map(WorkResultMapper)
    }
}
