/*
 * Bundles the price, payment method and billing address lookups with a default CoroutineDispatcher
 * as public read-only properties.
 */
package app.trip.payment

import app.payment4.SelectPaymentMethodUseCase
import billingaddress.GetSelectedBillingAddress
import kotlinx.coroutines.CoroutineDispatcher

class TripPaymentDataProvider(
  val getTripPrice: GetTripPrice,
  val getSelectedPaymentMethod: SelectPaymentMethodUseCase,
  val getSelectedBillingAddress: GetSelectedBillingAddress,
  val defaultDispatcher: CoroutineDispatcher
)
