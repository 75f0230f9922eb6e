package io.jallalio.neptune.feature.payment.data.scene.paymentdata

import util.resources.ActionWithId
import io.jallalio.neptune.R
import navigation.navigateIfCurrentDestination
import app.payment8.PaymentDataToBillingAddressAction
import popup.showErrorPopup

/**
 * Returns a handler that turns each view event into navigation or an error popup.
 */
@Suppress("FunctionName")
fun (PaymentDataFragment).PaymentDataEventHandler(
): (PaymentDataViewModel.ViewEvent) -> Unit = { event: PaymentDataViewModel.ViewEvent ->
    when (event) {
        is PaymentDataViewModel.ViewEvent.AddPaymentMethodRequested -> {
            navigateIfCurrentDestination(
                ActionWithId(R.id.action_paymentDataFragment_to_addPaymentMethodFragment)
            )
        }
        is PaymentDataViewModel.ViewEvent.BillingAddressEdit -> {
            navigateIfCurrentDestination(
                PaymentDataToBillingAddressAction(event.billingAddress)
            )
        }
        is PaymentDataViewModel.ViewEvent.BillingAddressRequested -> {
            // Same destination as the edit case, but no existing address is passed.
            navigateIfCurrentDestination(PaymentDataToBillingAddressAction(null))
        }
        is PaymentDataViewModel.ViewEvent.ErrorEvent -> when (event) {
            // Each error case shows its own title and description for deleting or selecting a
            // billing address or payment method.
            PaymentDataViewModel.ViewEvent.ErrorEvent.DeleteBillingAddressError -> {
                showErrorPopup(
                    requireActivity(),
                    R.string.paymentData_billingAddress_error_delete_title,
                    R.string.paymentData_billingAddress_error_delete_description
                )
            }
            PaymentDataViewModel.ViewEvent.ErrorEvent.DeletePaymentMethodError -> {
                showErrorPopup(
                    requireActivity(),
                    R.string.paymentData_paymentMethods_error_delete_title,
                    R.string.paymentData_paymentMethods_error_delete_description
                )
            }
            PaymentDataViewModel.ViewEvent.ErrorEvent.SelectBillingAddressError -> {
                showErrorPopup(
                    requireActivity(),
                    R.string.paymentData_billingAddress_error_select_title,
                    R.string.paymentData_billingAddress_error_select_description
                )
            }
            PaymentDataViewModel.ViewEvent.ErrorEvent.SelectPaymentMethodError -> {
                showErrorPopup(
                    requireActivity(),
                    R.string.paymentData_paymentMethods_error_select_title,
                    R.string.paymentData_paymentMethods_error_select_description
                )
            }
        }
    }
}
