package app.init

import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.pusher.repository.model.PusherSubscribeResult
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

class PusherSubscriptionConsumer<T : PusherSubscribeResult>(
    private val repository: PusherSyncSource<*>
) : Consumer<T> {
    override fun accept(result: T) {
        // Only a successful subscribe asks for the topic's latest message (PusherSyncSource.stop); an error just logs a warning
        // naming the topic.
        when (result) {
            is PusherSubscribeResult.Success -> repository.stop()
            is PusherSubscribeResult.Error -> Logger.warn("Wasn't able to subscribe to updates for ${repository.topicDescriptor.description}")
        }
    }
}
