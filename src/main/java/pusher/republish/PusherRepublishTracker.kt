/*
 * Keeps a map of outstanding republish requests keyed by correlation id and warns when one stays
 * unanswered past a configured timeout. track records a request and, if no sweep is running,
 * starts a one-second interval that feeds ExpiredRepublishCleaner. acknowledge removes an answered
 * entry and still warns if the answer came late. All three lock on the map itself, and whichever
 * leaves the map empty clears the timer.
 */
package pusher.republish

import app.config.SettingsReader
import app.money.addTo
import app.money.isEmpty
import config.pusher.PusherConfig
import logging.Logger
import remotelog.RemoteLogInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import util.time.DateProvider
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class PusherRepublishTracker(
    private val configProvider: SettingsReader,
    private val dateProvider: DateProvider
) : RepublishTracker {

    /**
     * Holds the interval subscription; clear disposes it but leaves the container reusable for the
     * next track.
     */
    val timer: CompositeDisposable = CompositeDisposable()

    /**
     * Keyed by correlationId; a repeated id overwrites the earlier entry and restarts its clock.
     */
    val pendingRepublishes = ConcurrentHashMap<String, RepublishInfo>()

    /**
     * Associates `topicDescription` with a provided `correlationId`.
     *
     * @param topicDescription topic description
     * @param correlationId id of the republish request
     */
    override fun track(topicDescription: String, correlationId: String) {
        synchronized(pendingRepublishes) {
            pendingRepublishes[correlationId] =
                RepublishInfo(
                    timestamp = dateProvider.getDate().time,
                    topicDescription = topicDescription,
                    correlationId = correlationId
                )
            // Starting only when timer reports isEmpty keeps one interval for all pending entries;
            // the first tick comes after one second, then every second, on the io scheduler.
            if (timer.isEmpty) {
                val observer = Observable.interval(1000, 1000, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .observeOn(Schedulers.io())
                    .subscribe(ExpiredRepublishCleaner(this), RepublishTimerErrorHandler.instance)
                observer.addTo(timer)
            }
        }
    }

    /**
     * Acknowledges the request and clears it.
     *
     * @param correlationId id of the republish request
     */
    override fun acknowledge(correlationId: String) {
        synchronized(pendingRepublishes) {
            // An unknown id, or one the cleaner already swept, yields null, so no second warning
            // is logged.
            val republishInfo = pendingRepublishes.remove(correlationId)
            if (republishInfo != null) {
                // logs a metric when the answer arrived after the timeout
                isExpired(republishInfo)
            }
            // Clearing here stops the interval right away instead of leaving it ticking over an
            // empty map.
            if (pendingRepublishes.isEmpty()) {
                timer.clear()
            }
        }
    }

    /**
     * @param republishInfo republish instance
     */
    fun isExpired(republishInfo: RepublishInfo): Boolean {
        // Example: timestamp 10000, now 12500, timeout 2000 gives 2500 > 2000, so it warns and
        // returns true; exactly 2000 elapsed is not expired.
        val millis = dateProvider.getDate().time - republishInfo.timestamp // <== milliseconds
        val timeoutMillis = configProvider.readValue(PusherConfig.logRepublishTimeoutMillis)
        if (millis > timeoutMillis) {
            val topicDescriptionString = "topic-description = ${republishInfo.topicDescription}"
            val correlationIdString = "correlationId = ${republishInfo.correlationId}"
            val thresholdInMillisString = "timeoutInMillis = $timeoutMillis"
            Logger.warn(
                RemoteLogInfo(
                    message = "Republish request was not answered within expected time window",
                    logger = "PusherMetric",
                    debugInfo = "$topicDescriptionString, $correlationIdString, $thresholdInMillisString"
                ),
                null
            )
            return true
        }
        return false
    }

    /**
     * Stops the interval and drops every pending entry without any warning.
     */
    override fun reset() {
        timer.clear()
        pendingRepublishes.clear()
    }

    data class RepublishInfo(
        val timestamp: Long,
        val topicDescription: String,
        val correlationId: String
    )
}
