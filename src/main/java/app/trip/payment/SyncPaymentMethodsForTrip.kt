/*
 * Holds the repositories, dispatcher and last seen trip id that the payment-method sync reads and
 * updates.
 */
package app.trip.payment

import app.obmeria.BookingRepository
import app.paymentmethods2.PaymentMethodsRepository
import kotlinx.coroutines.CoroutineDispatcher

class SyncPaymentMethodsForTrip(
    val zalroNorRepository: BookingRepository,
    val paymentMethodsRepository: PaymentMethodsRepository,
    val defaultDispatcher: CoroutineDispatcher,
) {
    var lastTripId: String? = null
}
