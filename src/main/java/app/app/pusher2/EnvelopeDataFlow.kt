package app.pusher2

import flow.Flow
import flow.FlowCollector
import flow.StateFlow
import io.jallalio.neptune.shared.pusher.storage.model.PublishEntity

class EnvelopeDataFlow(
    private val upstream: StateFlow<PublishEntity?>,
    private val context: PusherSyncController<*>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(EnvelopeDataCollector(collector, context))

    private class EnvelopeDataCollector(
        private val downstream: FlowCollector<Any?>,
        private val context: PusherSyncController<*>,
    ) : FlowCollector<PublishEntity?> {
        // A null entity, or one at or past its storedUntil, emits null downstream. An entity with
        // no storedUntil never expires and always passes its data on.
        override suspend fun emit(value: PublishEntity?) {
            // Data is only passed on while the entity has not expired yet
            val envelopeData = value?.envelope?.data?.takeIf { value?.storedUntil?.let { context.dateProvider.now().before(it) } != false }
            downstream.emit(envelopeData)
        }
    }
}
