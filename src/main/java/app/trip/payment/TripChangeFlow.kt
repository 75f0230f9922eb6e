/*
 * Turns a flow of trip info into a flow of Unit ticks, emitting one tick for each upstream value.
 * Each value passes through TripIdChangeCollector. It compares the value's trip id with the id
 * stored on the shared SyncPaymentMethodsForTrip and calls setRefreshing(false) on the
 * payment-methods repository when they differ. It then stores the new id before emitting
 * downstream.
 */
package app.trip.payment

import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TripChangeFlow(
    collector: Flow<RequestTripInfo>,
    val syncPaymentMethodsForTrip: SyncPaymentMethodsForTrip,
) : Flow<Unit> {
    val collector: Flow<RequestTripInfo> = collector

    override suspend fun collect(tripIdFlowCollector: FlowCollector<Unit>) {
        collector.collect(
            TripIdChangeCollector(
                tripIdFlowCollector,
                syncPaymentMethodsForTrip,
            ),
        )
    }

    class TripIdChangeCollector<T>(
        val downstream: FlowCollector<Unit>,
        val syncPaymentMethodsForTrip: SyncPaymentMethodsForTrip,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            value as RequestTripInfo
            val tripId = value.tripRequest.tripId
            // On the first value lastTripId is null, so any non-null trip id counts as a change.
            if (tripId != syncPaymentMethodsForTrip.lastTripId) {
                Timber.i("Refresh payment methods for new tripId $tripId and last tripId ${syncPaymentMethodsForTrip.lastTripId}")
                syncPaymentMethodsForTrip.paymentMethodsRepository.setRefreshing(false)
            }
            // Stored even when unchanged, so the next value is compared against this one.
            syncPaymentMethodsForTrip.lastTripId = tripId

            downstream.emit(Unit)
        }
    }
}
