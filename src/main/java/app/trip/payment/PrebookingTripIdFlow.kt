package app.trip.payment

import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.Prebooking
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingStatus
import uj0.f_2
import uj0.g_2
import uj0.l1_2

/** Emits the trip ids of all prebookings waiting for payment authorization. */
class PrebookingTripIdFlow(
  private val upstream: l1_2<PrebookingInfo?>
) : f_2<List<String>> {

  override suspend fun b(collector: g_2<List<String>>) {
    upstream.b(object : g_2<PrebookingInfo?> {
      override suspend fun a(prebookingInfo: PrebookingInfo?) {
        // Null info becomes an empty list rather than null, so a list always goes out. Order
        // follows the prebookings list, and duplicate trip ids are kept.
        collector.a(
          (prebookingInfo?.prebookings ?: emptyList())
            .filter { prebooking: Prebooking ->
              prebooking.prebookingStatus is PrebookingStatus.WaitingForPaymentAuthorization
            }
            .map(Prebooking::tripId)
        )
      }
    })
  }
}
