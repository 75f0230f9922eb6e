/*
 * Feeds each Log into a subject whose subscriber batches the logs and hands each batch to
 * RemoteLoggingScheduler. log is synchronized, so for concurrent callers the observer check and
 * the subscribing happen as one step. The subscription is created on the first log that finds no
 * subscriber.
 */
package remotelogging

import app.money.addTo
import app.work.WorkDatabaseProvider
import io.jallalio.neptune.core.logging.client.model.Log
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import logging.RemoteLoggingTree
import timber.log.Timber
import java.util.concurrent.TimeUnit

class RemoteLogger(
    val workingManagerProvider: WorkDatabaseProvider,
    val remoteLoggingCache: LogCache
) : LogSink {

    private val disposables: CompositeDisposable = CompositeDisposable()

    private val logSubject = PublishSubject.create<Log>()

    @Synchronized
    override fun log(log: Log) {
        // The subscription ends after a period without logs;
        // the next log then registers a new subscriber.
        if (!logSubject.hasObservers()) {
            // Disposes the previous, already terminated subscription before the new one is added.
            disposables.clear()
            Timber.forest()
                .filterNot { it is RemoteLoggingTree }
                .forEach { it.d("Start buffering remote logs.") }
            val scheduler = Schedulers.io()
            // timeout errors after 10 seconds without a log, which ends the subscription through
            // UploadErrorHandler. buffer emits every second, or as soon as 10 logs gather, and
            // empty batches are filtered out. Example: 25 logs within one second give two batches
            // of 10, then the last 5 at the tick.
            val subscription = logSubject
                .timeout(10, TimeUnit.SECONDS, scheduler)
                .buffer(1, TimeUnit.SECONDS, scheduler, 10)
                .filter(VerificationStateOps.nonEmptyFilter)
                .subscribe(RemoteLoggingScheduler(this), UploadErrorHandler)
            subscription.addTo(disposables)
        }
        logSubject.onNext(log)
    }

}
