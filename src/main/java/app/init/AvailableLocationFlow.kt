package app.init

import io.jallalio.neptune.core.location.client.model.CustomerLocation
import uj0.f_2
import uj0.g_2

/**
 * Helper flow to unwrap the [CustomerLocation.Available] when mapping / combining flows.
 * Should only be used with [LocationUpdatesFlow].
 */
class AvailableLocationFlow(private val upstream: LocationUpdatesFlow) :
    f_2<CustomerLocation.Available> {

    override suspend fun b(collector: g_2<CustomerLocation.Available>) {
        upstream.b(AvailableLocationCollector(collector))
    }

    private class AvailableLocationCollector(private val downstream: g_2<CustomerLocation.Available>) :
        g_2<CustomerLocation> {

        override suspend fun a(value: CustomerLocation) {
            // The cast throws for any non-Available value; LocationUpdatesFlow upstream filters
            // those out.
            downstream.a(value as CustomerLocation.Available)
        }
    }
}
