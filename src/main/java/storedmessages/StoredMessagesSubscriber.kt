/*
 * Runs once per tick of the fallback flow. It builds a GetStoredMessages request from the
 * coordinator's sync sources and starts a fetch whose result goes to StoredMessagesSuccessHandler.
 */
package storedmessages

import io.jallalio.neptune.shared.pusher.client.http.model.GetStoredMessages
import io.jallalio.neptune.shared.pusher.client.http.model.Topic
import io.jallalio.neptune.shared.pusher.client.model.MessageStyle
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import app.money.addTo

internal class StoredMessagesSubscriber<T : Any>(val coordinator: StoredMessagesCoordinator) : Consumer<T> {
    override fun accept(t: T) {
        // On each tick, request the stored messages of all topics that are not forwarded,
        // passing the sequence number each repository currently holds
        val messages = GetStoredMessages(
            topics = coordinator.getStoredMessagesUseCase.pusherRepositories
                .filterNot { it.topicDescriptor.messageStyle == MessageStyle.Forward }
                .map { repository ->
                    with(repository.topicDescriptor) {
                        // Topics are built in repository order; if every source is Forward, the
                        // request still goes out with an empty topic list.
                        Topic(namespace, producerId, schema, repository.validSequenceNumber)
                    }
                }
        )

        // Each tick adds a separate subscription to connectionDisposables without waiting for
        // earlier fetches, so clearing that set cancels any still in flight.
        coordinator.getStoredMessagesUseCase.storedMessagesRepository
            .fetchStoredMessages(messages)
            .onErrorReturn(StoredMessagesErrorFallback())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                StoredMessagesSuccessHandler(coordinator),
                StoredMessagesErrorHandler(coordinator)
            ).addTo(coordinator.connectionDisposables)
    }
}
