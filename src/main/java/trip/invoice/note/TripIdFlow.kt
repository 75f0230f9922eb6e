/*
 * Maps a flow of trip info to a flow of trip ids, emitting one id per upstream item, in order,
 * without dropping repeats.
 */
package trip.invoice.note

import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TripIdFlow(private val upstream: Flow<TripInfo>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect {
            collector.emit(it.tripId)
        }
}
