package app.tripmap

import app.util3.Optional
import io.jallalio.neptune.contract.model.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each location emitted by the upstream flow in an [Optional].
 */
internal class LocationFlow(private val upstream: Flow<Location>) : Flow<Optional<Location>> {
    override suspend fun collect(collector: FlowCollector<Optional<Location>>) {
        // Every upstream location is wrapped, with no filtering, one Optional per emission.
        upstream.collect { collector.emit(Optional(it)) }
    }
}
