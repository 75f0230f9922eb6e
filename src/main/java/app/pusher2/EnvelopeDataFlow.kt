/*
 * Turns a stream of stored publish entities into a stream of their envelope data. Null is emitted
 * when the entity or its data is missing, or when the entity has expired according to the
 * controller's date provider.
 */
package app.pusher2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import io.jallalio.neptune.shared.pusher.storage.model.PublishEntity

class EnvelopeDataFlow(
    private val storageFlow: StateFlow<PublishEntity<*>?>,
    private val controller: PusherSyncController<*>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) = storageFlow.collect(EnvelopeDataCollector(collector, controller))

    private class EnvelopeDataCollector(
        private val downstream: FlowCollector<Any?>,
        private val context: PusherSyncController<*>,
    ) : FlowCollector<PublishEntity<*>?> {
        override suspend fun emit(value: PublishEntity<*>?) {
            // Data is only passed on while the entity has not expired yet
            val envelopeData = value?.envelope?.data?.takeIf { value?.storedUntil?.let { context.dateProvider.getDate().before(it) } != false }
            // Null is still emitted, so collectors see expiry or absence as a null value rather
            // than as a missing emission.
            downstream.emit(envelopeData)
        }
    }
}
