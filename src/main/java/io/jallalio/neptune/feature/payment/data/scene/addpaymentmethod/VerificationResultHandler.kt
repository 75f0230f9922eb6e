/*
 * Reacts to each VerificationState reported by the verification step by updating the
 * add-payment-method view model. InProgress and Success set Loading, while Canceled and Error
 * restore Loaded and raise the PayPal error popup, each keeping the current items. On Success the
 * reply is paired with the PayPal state and verified in a coroutine in the view model's scope.
 */
package io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod

import androidx.lifecycle.viewModelScope
import app.util.event.Event
import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel.AddPaymentMethodAction.ShowError
import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel.ItemsState
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.AdyenPayPal
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.VerifyPaymentMethod
import kotlinx.coroutines.launch
import logging.Logger
import app.payment7.VerifyPaymentMethodCoroutine
import app.payment.verification3.VerificationState

class VerificationResultHandler(private val fragment: AddPaymentMethodFragment) : (VerificationState) -> Unit {

  override fun invoke(result: VerificationState) {
    with(fragment) {
      val model = viewModel

      Logger.debug(result.toString())

      if (result is VerificationState.InProgress) {
        model.state.value = ItemsState.Loading(items = model.state.value!!.items)
      } else if (result is VerificationState.Canceled) {
        model.state.value = ItemsState.Loaded(items = model.state.value!!.items)
        model.events.value = Event(ShowError.AddPayPal)
      } else if (result is VerificationState.Success) {
        // Requires the Success state to hold an AdyenPayPal; otherwise the cast throws before any
        // state change.
        @Suppress("UnsafeCast")
        val paypal = result.state as AdyenPayPal
        model.state.value = ItemsState.Loading(items = model.state.value!!.items)

        val verifyPaymentMethod = VerifyPaymentMethod(paypal, result.reply)
        // Launched in viewModelScope, so the verification is cancelled only when the view model is
        // cleared.
        model.viewModelScope.launch { VerifyPaymentMethodCoroutine(model, verifyPaymentMethod, paypal)() }
      } else if (result is VerificationState.Error) {
        model.state.value = ItemsState.Loaded(items = model.state.value!!.items)
        model.events.value = Event(ShowError.AddPayPal)
      }
    }
  }
}
