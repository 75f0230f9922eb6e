package io.jallalio.neptune.core.logging.worker

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import dj0.i_2
import dj0.s_2
import io.reactivex.rxjava3.core.Single
import remotelog.LogSendResult
import logging.RemoteLoggingTree
import ol0.a_2
import remotelogging.AuthedLogsSentSupplier
import app.remotelogging.LogsSentConsumer
import app.remotelogging.RemoteLoggingDependencies
import app.remotelogging.RemoteLogsErrorHandler
import remotelogging.UnauthedLogsSentSupplier
import app.work.WorkResultMapper

class RemoteLoggingWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val sendRemoteLogUseCase: RemoteLoggingDependencies
) : RxWorker(context, workerParameters) {
    override fun createWork(): Single<Result> {
        // The same log list is sent and then passed to the success consumer and the error handler,
        // so all three see the same batch.
        val logs = sendRemoteLogUseCase.logStore.getLogs()
        val sendResult: Single<LogSendResult> = if (logs.isEmpty()) {
            // Log locally only, skipping the remote logging tree.
            a_2.s().filterNot { it is RemoteLoggingTree }.forEach { it.a("No logs to send.") }
            Single.just(LogSendResult.NothingToSend)
        } else {
            a_2.s().filterNot { it is RemoteLoggingTree }.forEach { it.a("Try to send ${logs.size} logs.") }
            // Only the authed send is wrapped with the success consumer and error handler; the
            // unauthed result is returned without either.
            if (sendRemoteLogUseCase.authState.isAuthed()) {
                val sent = sendRemoteLogUseCase.authedClient.sendLogs(logs).toSingle(AuthedLogsSentSupplier())
                s_2(i_2(sent, LogsSentConsumer(logs)), RemoteLogsErrorHandler(sendRemoteLogUseCase, logs))
            } else {
                a_2.s().filterNot { it is RemoteLoggingTree }
                    .forEach { it.p("Use unauthed client to send logs, because known to be not authed") }
                sendRemoteLogUseCase.unauthedClient.sendLogs(logs).toSingle(UnauthedLogsSentSupplier())
            }
        }
        // Every outcome, including NothingToSend, becomes a work Result here, so the mapper
        // decides success or retry.
        return sendResult.map(WorkResultMapper.INSTANCE)
    }
}
