/*
 * Turns each prebooking info snapshot from a StateFlow into the trip ids of prebookings whose
 * status is WaitingForPaymentAuthorization, keeping upstream order.
 */
package app.trip.payment

import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.Prebooking
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** Emits the trip ids of all prebookings waiting for payment authorization. */
class PrebookingTripIdFlow(
  private val upstream: StateFlow<PrebookingInfo?>
) : Flow<List<String>> {

  /**
   * Because upstream is a StateFlow, this collection does not complete on its own, and each
   * upstream value, including null, produces exactly one emitted list.
   */
  override suspend fun collect(collector: FlowCollector<List<String>>) {
    upstream.collect(object : FlowCollector<PrebookingInfo?> {
      override suspend fun emit(prebookingInfo: PrebookingInfo?) {
        // A null info maps to an empty list, so collectors get an empty list rather than no
        // emission.
        collector.emit(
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
