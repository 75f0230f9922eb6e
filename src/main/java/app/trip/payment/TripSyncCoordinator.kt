/*
 * Builds one Flow<Unit> from two syncs. The price-reduction branch combines the booking,
 * price-reduction and customer streams through SyncPriceReductionsTransform and filters them with
 * SyncPriceReductionsFilter. The payment-method branch observes request trip info from the booking
 * repository and feeds it through TripChangeFlow. Each branch is handed the dispatcher held by its
 * own sync, and the combined flow gets the coordinator's dispatcher.
 */
package app.trip.payment

import app.trip.pelbevo.SyncPriceReductionsFilter
import app.trip.pelbevo.SyncPriceReductionsTransform
import app.trip.pelbevo.SyncTripPriceReductions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import uj0.h_2
import uj0.m0_2
import uj0.x_2

class TripSyncCoordinator(
    val syncTripPriceReductions: SyncTripPriceReductions,
    val syncPaymentMethodsForTrip: SyncPaymentMethodsForTrip,
    val defaultDispatcher: CoroutineDispatcher,
) {
    fun syncFlow(): Flow<Unit> {
        val priceReductions = syncTripPriceReductions
        // The transform wraps the same price-reductions sync object whose repositories supply the
        // three streams.
        val pelbeVoInputs = h_2.d(
            priceReductions.zalroNorRepository.observeZalroNor(),
            priceReductions.priceReductionsRepository.observePriceReductions(),
            priceReductions.customerRepository.observeCustomer(),
            SyncPriceReductionsTransform(priceReductions, null),
        )
        // The payment branch is filtered with a predicate that accepts every Unit, so each
        // trip-info tick passes.
        val paymentMethods = syncPaymentMethodsForTrip
        // TripChangeFlow shares this sync object, so lastTripId survives across collections and
        // across calls to syncFlow.
        val tripChangeFlow = TripChangeFlow(
            m0_2(paymentMethods.zalroNorRepository.observeRequestTripInfo()),
            paymentMethods,
        )
        // Each sync runs on its own dispatcher, the merged result on this one
        return h_2.l(
            defaultDispatcher,
            h_2.n(
                h_2.l(priceReductions.defaultDispatcher, x_2(SyncPriceReductionsFilter(null), pelbeVoInputs)),
                h_2.l(paymentMethods.defaultDispatcher, x_2({ _: Unit -> true }, tripChangeFlow)),
            ),
        )
    }
}
