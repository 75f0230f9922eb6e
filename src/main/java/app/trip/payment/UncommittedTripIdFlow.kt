package app.trip.payment

import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import uj0.f_2
import uj0.g_2
import uj0.l1_2

/** Emits the trip id while the trip is uncommitted, otherwise null. */
class UncommittedTripIdFlow(
  private val upstream: l1_2<TripInfo?>
) : f_2<String?> {

  override suspend fun b(collector: g_2<String?>) {
    upstream.b(object : g_2<TripInfo?> {
      override suspend fun a(tripInfo: TripInfo?) {
        // A null trip info and any status other than Uncommitted both become null, so exactly one
        // value goes out per upstream value.
        collector.a(
          tripInfo
            ?.takeIf { it.executionStatus == ExecutionStatus.Uncommitted }
            ?.tripId
        )
      }
    })
  }
}
