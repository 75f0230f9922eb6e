package paymentselection

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.di.NavigateToPaymentData
import io.jallalio.neptune.contract.model.PaymentDataMode

/*
 * The payment method selection's ways to the payment data screen
 * (`PaymentMethodSelectionFragment` runs them while it is the current destination). Each
 * opens the payment data screen to select a method for its usage, as `TripNavigator` does.
 */

class TripBookingNavigation(private val fragment: Fragment, private val mode: PaymentDataMode.Select) : () -> Unit {
    override fun invoke() = fragment.findNavController().navigate(NavigateToPaymentData(mode))
}

class TippingNavigation(private val fragment: Fragment, private val mode: PaymentDataMode.Select) : () -> Unit {
    override fun invoke() = fragment.findNavController().navigate(NavigateToPaymentData(mode))
}

class PackageNavigation(private val fragment: Fragment, private val mode: PaymentDataMode.Select) : () -> Unit {
    override fun invoke() = fragment.findNavController().navigate(NavigateToPaymentData(mode))
}
