/*
 * Turns each AddPaymentMethodAction into work on the fragment: starting PayPal creation, passing
 * verification requests to the headless verification fragment, showing popups, and navigating. The
 * handler is a plain function object over the fragment, so it only sees what the fragment exposes,
 * chiefly viewModel and headlessPaymentVerificationFragment. Only PrepareVerification changes
 * view-model state; it switches the list to Loading and starts creation in the view model's
 * coroutine scope. The other branches only change the UI. The success and pending-PayPal branches
 * leave the screen, while the ShowError branches keep the user on it.
 */
package io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod

import androidx.lifecycle.viewModelScope
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel.AddPaymentMethodAction
import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel.AddPaymentMethodAction.NavigateBack
import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel.AddPaymentMethodAction.NavigateToAddCreditCard
import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel.AddPaymentMethodAction.PerformVerification
import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel.AddPaymentMethodAction.PrepareVerification
import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel.AddPaymentMethodAction.ShowError
import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel.AddPaymentMethodAction.ShowPendingPayPalThenNavigateBack
import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel.AddPaymentMethodAction.ShowSuccessThenNavigateBack
import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel.ItemsState
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.AdyenPayPal
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethod
import kotlinx.coroutines.launch
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import navigation2.navigateIfCurrentDestination
import app.payment7.CreatePaymentMethodRoutine
import app.util.android.PopupHelper.showErrorPopup
import app.util.android.PopupHelper.showSuccessPopup

class AddPaymentMethodActionHandler(private val fragment: AddPaymentMethodFragment) : (AddPaymentMethodAction) -> Unit {

  @Suppress("ComplexMethod")
  override fun invoke(action: AddPaymentMethodAction) {
    if (action is PrepareVerification) {
      with(fragment) {
        val model = viewModel
        // The capability result is built from the request; its state and capability together
        // become the CreatePaymentMethod payload below.
        val result = headlessPaymentVerificationFragment.createCapabilityResult(action.request)

        // The cast requires the result's state to be an AdyenPayPal; any other type throws here,
        // before the state changes or anything is launched.
        @Suppress("UnsafeCast")
        val paypal = result.state as AdyenPayPal
        // Loading reuses the current items so the list stays visible during creation; the `!!`
        // relies on state always holding a value, which it does from construction.
        model.state.value = ItemsState.Loading(items = model.state.value!!.items)

        val createPaymentMethod = CreatePaymentMethod(paypal, result.capability)
        // viewModelScope ties the routine to the view model's lifetime rather than the fragment's
        // view, and cancels it when the view model is cleared.
        model.viewModelScope.launch { CreatePaymentMethodRoutine(model, createPaymentMethod, paypal)() }
      }
    } else if (action is PerformVerification) {
      with(fragment) {
        headlessPaymentVerificationFragment.submitRequest(action.request)
      }
    } else if (action is NavigateBack) {
      with(fragment) {
        NavHostFragment.findNavController(this).navigateUp()
      }
    } else if (action is ShowSuccessThenNavigateBack) {
      with(fragment) {
        val context = requireActivity()

        // The popup is raised through the activity before navigateUp, so the message is requested
        // before this fragment is popped.
        context.showSuccessPopup(
          R.string.paymentData_addPaymentMethod_success_title,
          R.string.paymentData_addPaymentMethod_success_description
        )

        NavHostFragment.findNavController(this).navigateUp()
      }
    } else if (action is ShowPendingPayPalThenNavigateBack) {
      with(fragment) {
        val context = requireActivity()

        // A pending PayPal is shown with error styling, yet unlike the ShowError branches the
        // screen is still left afterwards.
        context.showErrorPopup(
          R.string.paymentData_addPaymentMethod_error_pendingPayPal_title,
          R.string.paymentData_addPaymentMethod_error_pendingPayPal_description
        )

        NavHostFragment.findNavController(this).navigateUp()
      }
    } else if (action is ShowError) {
      // Each ShowError variant only shows a popup with its own title and description, with no
      // navigation, so the user can try again on this screen.
      when (action) {
        is ShowError.AddGooglePay -> with(fragment) {
          val context = requireActivity()

          context.showErrorPopup(
            R.string.paymentData_paymentMethods_error_add_title,
            R.string.paymentData_paymentMethods_error_add_description
          )
        }

        is ShowError.AddPayPal -> with(fragment) {
          val context = requireActivity()

          context.showErrorPopup(
            R.string.paymentData_paymentMethods_error_addPayPal_title,
            R.string.paymentData_paymentMethods_error_addPayPal_description
          )
        }

        is ShowError.DuplicatePendingPayPal -> with(fragment) {
          val context = requireActivity()

          context.showErrorPopup(
            R.string.paymentData_addPaymentMethod_error_duplicatePendingPayPal_title,
            R.string.paymentData_addPaymentMethod_error_duplicatePendingPayPal_description
          )
        }
      }
    } else if (action is NavigateToAddCreditCard) {
      fragment.navigateIfCurrentDestination(ActionOnlyNavDirections(R.id.action_addPaymentMethodFragment_to_addCreditCardFragment))
    }
  }
}
