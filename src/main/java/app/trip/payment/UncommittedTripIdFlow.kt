/*
 * Maps each TripInfo snapshot from a StateFlow to its trip id when the execution status is
 * Uncommitted, and to null otherwise.
 */
package app.trip.payment

import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** Emits the trip id while the trip is uncommitted, otherwise null. */
class UncommittedTripIdFlow(
  private val upstream: StateFlow<TripInfo?>
) : Flow<String?> {

  override suspend fun collect(collector: FlowCollector<String?>) {
    upstream.collect(object : FlowCollector<TripInfo?> {
      override suspend fun emit(tripInfo: TripInfo?) {
        // A null TripInfo and any status other than Uncommitted both emit null, so collectors
        // cannot tell those two cases apart.
        collector.emit(
          tripInfo
            ?.takeIf { it.executionStatus == ExecutionStatus.Uncommitted }
            ?.tripId
        )
      }
    })
  }
}
