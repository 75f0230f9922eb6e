/*
 * Counts one request on the repository's metrics listener each time it is invoked, ignoring the
 * value it receives.
 */
package pusher.storedmessages

import io.reactivex.rxjava3.functions.Consumer

class RequestStartedConsumer<T : Any>(val repository: StoredMessagesRepository) : Consumer<T> {
    override fun accept(t: T) {
        repository.storedMessagesMetrics.onRequest()
    }
}
