/*
 * A cold Flow that wraps an upstream Flow<Location?> and converts each element to a
 * LocationAvailability while it is collected. Nothing runs until collect is called, and each
 * collection collects the upstream again.
 */
package app.location5

import app.location4.LocationAvailability
import io.jallalio.neptune.contract.model.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StatusFlowMapper(
    private val upstream: Flow<Location?>,
    private val viewModel: LocationViewModelImpl,
) : Flow<LocationAvailability> {
    override suspend fun collect(collector: FlowCollector<LocationAvailability>) {
        upstream.collect(StatusMappingCollector(collector, viewModel))
    }

    private class StatusMappingCollector(
        private val collector: FlowCollector<LocationAvailability>,
        private val viewModel: LocationViewModelImpl,
    ) : FlowCollector<Location?> {

        override suspend fun emit(value: Location?) {
            // A location becomes Available with false as its second argument, and null becomes
            // NotAvailable.
            val status = value?.let { LocationAvailability.Available(it, false) }
                ?: LocationAvailability.NotAvailable
            collector.emit(status)
        }
    }
}
