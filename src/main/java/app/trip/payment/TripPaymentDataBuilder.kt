/*
 * Combines a trip price, a selected payment method and a selected billing address into one
 * TripPaymentData result. The result is Loading until all three inputs are settled, and then Ready
 * or Error. build is synchronous and reads only the three constructor values.
 */
package app.trip.payment

import io.jallalio.neptune.feature.trip.payment.model.TripPaymentData
import io.jallalio.neptune.feature.trip.payment.model.TripPrice
import io.jallalio.neptune.shared.financial.documents.billing.model.SelectedBillingAddress
import io.jallalio.neptune.shared.paymentmethods.model.SelectedPaymentMethod
import java.math.BigDecimal
import timber.log.Timber

class TripPaymentDataBuilder(
  private val tripPrice: TripPrice,
  private val selectedPaymentMethod: SelectedPaymentMethod,
  private val selectedBillingAddress: SelectedBillingAddress
) {

  fun build(): TripPaymentData {
    // Only simple class names are logged, so the log shows which state each input is in without
    // its contents.
    Timber.i(
      "tripPrice = %1\$s, selectedPaymentMethod = %2\$s, selectedBillingAddress = %3\$s",
      tripPrice.javaClass.simpleName,
      selectedPaymentMethod.javaClass.simpleName,
      selectedBillingAddress.javaClass.simpleName
    )
    // Loading is the result whenever the price is not Ready or either selection is still Loading;
    // both selections must be settled before Ready or Error is built.
    val tripPaymentData: TripPaymentData = when {
      tripPrice is TripPrice.Ready &&
        selectedPaymentMethod !is SelectedPaymentMethod.Loading &&
        selectedBillingAddress !is SelectedBillingAddress.Loading -> {
        // compareTo ignores scale, so an amount of 0.00 counts as zero, which BigDecimal.equals
        // would not.
        when {
          // A trip without a price needs no payment method
          BigDecimal(tripPrice.effectivePrice.amount).compareTo(BigDecimal.ZERO) == 0 -> {
            TripPaymentData.Ready(
              tripPrice = tripPrice,
              paymentMethod = null,
              billingAddress = (selectedBillingAddress as? SelectedBillingAddress.Some)?.billingAddress
            )
          }

          // This is checked after the zero-price case, so a free trip is Ready even without a
          // usable method; a billing address other than Some becomes null.
          selectedPaymentMethod is SelectedPaymentMethod.Usable -> {
            TripPaymentData.Ready(
              tripPrice = tripPrice,
              paymentMethod = selectedPaymentMethod.paymentMethod,
              billingAddress = (selectedBillingAddress as? SelectedBillingAddress.Some)?.billingAddress
            )
          }

          else -> {
            // A priced trip without a usable payment method gives Error, which still carries the
            // price.
            TripPaymentData.Error(tripPrice = tripPrice)
          }
        }
      }
      else -> TripPaymentData.Loading
    }
    Timber.i("GetTripPaymentData = $tripPaymentData")
    return tripPaymentData
  }
}
