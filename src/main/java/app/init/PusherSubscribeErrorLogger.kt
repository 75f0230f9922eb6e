/*
 * Logs a failed Pusher subscription as a debug-level error result tagged PusherMetric, carrying
 * the throwable's message and the repository's topic description.
 */
package app.init

import app.pusher2.PusherSyncSource
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger
import metrics.newErrorResult

/**
 * Consumer that is reporting errors when [throwable] occurs
 */
class PusherSubscribeErrorLogger(private val repository: PusherSyncSource<*>) :
    Consumer<kotlin.Throwable> {

    override fun accept(throwable: kotlin.Throwable) {
        Logger.d(newErrorResult("Failed to subscribe to updates - ${throwable.message}", "PusherMetric", "topic-description = ${repository.topicDescriptor.description}", throwable))
    }
}
