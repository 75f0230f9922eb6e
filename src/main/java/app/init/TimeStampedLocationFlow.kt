package app.init

import io.jallalio.neptune.core.location.client.model.CustomerLocation
import uj0.f_2
import uj0.g_2

/**
 * Filters the location by a timestamp.
 */
class TimeStampedLocationFlow(
    private val upstream: AvailableLocationFlow,
    private val thresholdMillis: Long
) : f_2<CustomerLocation.Available> {

    override suspend fun b(collector: g_2<CustomerLocation.Available>) {
        upstream.b(TimeFilterCollector(collector, thresholdMillis))
    }

    private class TimeFilterCollector(
        private val downstream: g_2<CustomerLocation.Available>,
        private val thresholdMillis: Long
    ) :
        g_2<CustomerLocation.Available> {

        override suspend fun a(value: CustomerLocation.Available) {
            // Strictly newer only: threshold 1000 drops time 1000 and passes time 1001.
            if (value.location.time > thresholdMillis) {
                downstream.a(value)
            }
        }
    }
}
