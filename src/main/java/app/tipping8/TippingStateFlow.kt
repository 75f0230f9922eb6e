/*
 * Adapts a trip info state flow into a flow of tipping availability, converting each value as it
 * arrives.
 */
package app.tipping8

import app.tipping4.TippingAvailability
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
/**
 * Maps each [TripInfo] of [upstream] to its tipping availability:
 * tipping is allowed once the trip is boarded or delivered.
 */
class TippingStateFlow(
  private val upstream: StateFlow<TripInfo?>,
  val tippingTripData: GetTippingTripData
) : Flow<TippingAvailability?> {

  override suspend fun collect(collector: FlowCollector<TippingAvailability?>) {
    // Collecting a StateFlow never completes, so this call suspends until the collector is
    // cancelled.
    upstream.collect(object : FlowCollector<TripInfo?> {
      override suspend fun emit(value: TripInfo?) {
        val availability = if (value != null) {
          when (value.executionStatus) {
            // For example, a Boarded trip with id 7 yields TippingAllowed(7), while any other
            // status yields TippingNotAllowed.
            ExecutionStatus.Boarded, ExecutionStatus.Delivered ->
              TippingAvailability.TippingAllowed(value.tripId)
            else -> TippingAvailability.TippingNotAllowed
          }
        } else {
          // Missing trip info passes on null, which the mapper treats as disabled.
          null
        }
        collector.emit(availability)
      }
    })
  }
}
