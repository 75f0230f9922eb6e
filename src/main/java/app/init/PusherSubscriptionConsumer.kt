package app.init

import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.pusher.repository.model.PusherSubscribeResult
import logging.Logger2
import ui0.e_2

class PusherSubscriptionConsumer<T : PusherSubscribeResult>(
    private val repository: PusherSyncSource<*>
) : e_2<T> {
    override fun accept(result: T) {
        // Only a successful subscribe stops the repository observing; an error just logs a warning
        // naming the topic.
        when (result) {
            is PusherSubscribeResult.Success -> repository.stopObserving()
            is PusherSubscribeResult.Error -> Logger2.warn("Wasn't able to subscribe to updates for ${repository.getTopicDescriptor().description}")
        }
    }
}
