package app.trip.payment

import app.obmeria.BookingRepository
import app.paymentmethods2.PaymentMethodsRepository
import rj0.b0_2

class SyncPaymentMethodsForTrip(
    val zalroNorRepository: BookingRepository,
    val paymentMethodsRepository: PaymentMethodsRepository,
    val defaultDispatcher: b0_2,
) {
    /**
     * Stays null until the first trip info is collected. TripIdChangeCollector reads and writes
     * it.
     */
    var lastTripId: String? = null
}
