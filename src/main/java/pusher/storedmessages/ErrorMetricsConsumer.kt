/*
 * Passes a failed request's error to the repository's metrics listener, casting the received item
 * to Throwable.
 */
package pusher.storedmessages

import io.reactivex.rxjava3.functions.Consumer

class ErrorMetricsConsumer<T : Any>(val repository: StoredMessagesRepository) : Consumer<T> {
    override fun accept(t: T) {
        repository.storedMessagesMetrics.onError(t as Throwable)
    }
}
