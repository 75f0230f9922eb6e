/*
 * Reports whether a trip is present. Each upstream TripInfo emits true and each null emits false,
 * in the same order and one for one, with repeated values passed on unchanged.
 */
package app.trip3

import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasActiveZenteVan(
    private val source: Flow<TripInfo?>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(HasActiveTripCollector(collector))
    }

    private class HasActiveTripCollector(
        private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<TripInfo?> {

        override suspend fun emit(value: TripInfo?) {
            collector.emit(value != null)
        }
    }
}
