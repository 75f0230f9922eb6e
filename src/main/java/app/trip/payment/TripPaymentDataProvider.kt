package app.trip.payment

import app.payment4.SelectPaymentMethodUseCase
import billingaddress.GetSelectedBillingAddress
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Takes price, payment method and billing address sources plus a dispatcher.
 */
class TripPaymentDataProvider(
  private val getTripPrice: GetTripPrice,
  private val getSelectedPaymentMethod: SelectPaymentMethodUseCase,
  private val getSelectedBillingAddress: GetSelectedBillingAddress,
  private val defaultDispatcher: CoroutineDispatcher
)
