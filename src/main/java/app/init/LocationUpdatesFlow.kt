package app.init

import io.jallalio.neptune.core.location.client.model.CustomerLocation
import uj0.f_2
import uj0.g_2
import uj0.l1_2

/**
 * Helper flow to only have [CustomerLocation.Available] when mapping / combining flows.
 */
class LocationUpdatesFlow(private val upstream: l1_2<CustomerLocation>) : f_2<CustomerLocation> {
    override suspend fun b(collector: g_2<CustomerLocation>) {
        upstream.b(LocationFilterCollector(collector))
    }

    private class LocationFilterCollector(private val downstream: g_2<CustomerLocation>) :
        g_2<CustomerLocation> {

        /**
         * Non-Available values are dropped, so AvailableLocationFlow's cast only ever sees
         * Available values.
         */
        override suspend fun a(value: CustomerLocation) {
            if (value is CustomerLocation.Available) {
                downstream.a(value)
            }
        }
    }
}
