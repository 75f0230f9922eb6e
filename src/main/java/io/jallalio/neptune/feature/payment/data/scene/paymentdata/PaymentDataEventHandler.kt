/*
 * Turns view model actions into effects on the payment data screen. Add and edit actions navigate
 * to other destinations, and each delete or select case shows an error popup. Each popup has its
 * own title and description strings. The handler is built as an extension on the fragment so the
 * lambda can use the fragment's navigation and its activity.
 */
package io.jallalio.neptune.feature.payment.data.scene.paymentdata

import androidx.navigation.ActionOnlyNavDirections
import io.jallalio.neptune.R
import navigation2.navigateIfCurrentDestination
import app.payment8.PaymentDataToBillingAddressAction
import app.util.android.PopupHelper.showErrorPopup

@Suppress("FunctionName")
fun (PaymentDataFragment).PaymentDataEventHandler(
): (PaymentDataViewModel.Action) -> Unit = { event: PaymentDataViewModel.Action ->
    when (event) {
        is PaymentDataViewModel.Action.AddPaymentMethod -> {
            navigateIfCurrentDestination(
                ActionOnlyNavDirections(R.id.action_paymentDataFragment_to_addPaymentMethodFragment)
            )
        }
        is PaymentDataViewModel.Action.EditBillingAddress -> {
            // Editing passes the chosen billing address into the action; adding below reuses the
            // same action with null in its place.
            navigateIfCurrentDestination(
                PaymentDataToBillingAddressAction(event.billingAddress)
            )
        }
        is PaymentDataViewModel.Action.AddBillingAddress -> {
            navigateIfCurrentDestination(PaymentDataToBillingAddressAction(null))
        }
        is PaymentDataViewModel.Action.DeleteOrSelectAction -> when (event) {
            // Titles and descriptions pair by area (billing address or payment methods) and by
            // operation (delete or select). Swapping a pair would show the wrong message for that
            // failure.
            PaymentDataViewModel.Action.DeleteOrSelectAction.DeleteBillingAddress -> {
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the event arrives.
                requireActivity().showErrorPopup(
                    R.string.paymentData_billingAddress_error_delete_title,
                    R.string.paymentData_billingAddress_error_delete_description
                )
            }
            PaymentDataViewModel.Action.DeleteOrSelectAction.DeletePaymentMethod -> {
                requireActivity().showErrorPopup(
                    R.string.paymentData_paymentMethods_error_delete_title,
                    R.string.paymentData_paymentMethods_error_delete_description
                )
            }
            PaymentDataViewModel.Action.DeleteOrSelectAction.SelectBillingAddress -> {
                requireActivity().showErrorPopup(
                    R.string.paymentData_billingAddress_error_select_title,
                    R.string.paymentData_billingAddress_error_select_description
                )
            }
            PaymentDataViewModel.Action.DeleteOrSelectAction.SelectPaymentMethod -> {
                requireActivity().showErrorPopup(
                    R.string.paymentData_paymentMethods_error_select_title,
                    R.string.paymentData_paymentMethods_error_select_description
                )
            }
        }
    }
}
