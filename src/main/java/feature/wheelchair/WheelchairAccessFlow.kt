/*
 * Turns a stream of optional customer profiles into a stream of their wheelchair access flags,
 * emitting null when the profile is null. Each collect re-collects the upstream and forwards every
 * value one for one, including repeats.
 */
package feature.wheelchair

import io.jallalio.neptune.feature.customer.model.CustomerProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WheelchairAccessFlow(
    private val upstream: Flow<CustomerProfile?>,
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(
            WheelchairAccessCollector(
                collector = collector,
            ),
        )
    }

    private class WheelchairAccessCollector(private val collector: FlowCollector<Boolean?>) :
        FlowCollector<CustomerProfile?> {
        override suspend fun emit(value: CustomerProfile?) {
            collector.emit(value?.wheelchairAccess)
        }
    }
}
