/*
 * Handles the outcome of subscribing to a topic. Success is logged at debug level; failure is
 * logged as an error result carrying the topic description and original error. The matching
 * PusherSubscribeResult is then passed to emitIfActive on the observable emitter.
 */
package app.pusher2

import emitters.emitIfActive
import errors.newErrorResult
import io.jallalio.neptune.shared.pusher.repository.model.PusherSubscribeResult
import logging.Logger
import io.reactivex.rxjava3.core.ObservableEmitter
import result.ThrowableResult

class SubscribeCallback(
    private val topic: PusherSyncController<*>,
    private val emitter: ObservableEmitter<in PusherSubscribeResult>,
) : (ThrowableResult) -> Unit {
    override fun invoke(statusResult: ThrowableResult) {
        when (statusResult) {
            is ThrowableResult.Success -> {
                Logger.debug("Subscribed to updates for ${topic.topicDescriptor.description}")
                emitter.emitIfActive(PusherSubscribeResult.Success)
            }
            is ThrowableResult.Error -> {
                val message = "Wasn't able to subscribe to updates - ${statusResult.error.message}"
                // The error result is tagged "PusherMetric" and carries the topic description as
                // context together with the underlying throwable.
                Logger.error(message.newErrorResult("PusherMetric", "topic-description = ${topic.topicDescriptor.description}", statusResult.error))
                emitter.emitIfActive(PusherSubscribeResult.Error)
            }
        }
    }
}
