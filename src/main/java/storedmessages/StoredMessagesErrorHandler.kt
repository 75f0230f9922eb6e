/*
 * Forwards stream errors to the coordinator's fallback listener; T is cast to Throwable.
 */
package storedmessages

import io.reactivex.rxjava3.functions.Consumer

internal class StoredMessagesErrorHandler<T : Any>(val coordinator: StoredMessagesCoordinator) :
    Consumer<T> {
    override fun accept(t: T) {
        coordinator.storedMessagesMetrics.onError(t as Throwable)
    }
}
