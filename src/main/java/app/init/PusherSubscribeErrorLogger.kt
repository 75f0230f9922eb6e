package app.init

import app.pusher2.PusherSyncSource
import app.trip.delay.TripDelayHelpers
import logging.Logger2
import ui0.e_2

/**
 * Consumer that is reporting errors when [throwable] occurs
 */
class PusherSubscribeErrorLogger(private val repository: PusherSyncSource<*>) :
    e_2<kotlin.Throwable> {

    override fun accept(throwable: kotlin.Throwable) {
        // Logged at debug level under PusherMetric, with the topic description so failures can be
        // told apart.
        Logger2.d(TripDelayHelpers.newErrorResult("Failed to subscribe to updates - ${throwable.message}", "PusherMetric", "topic-description = ${repository.getTopicDescriptor().description}", throwable))
    }
}
