/*
 * Holds the add-payment-method screen's list state and its one-shot actions, and maps
 * payment-method creation results onto them. state always carries the item list, so switching
 * between Loading and Loaded keeps what is shown; events carries the AddPaymentMethodAction values
 * that the action handler dispatches. Construction launches the payment-method loading routine and
 * marks the repository as refreshing. The companion helpers take the model as a parameter and
 * write its state and events directly, so code outside the class can drive it.
 */
package io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.util.event.Event
import app.googlepay.PaymentGateway
import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel.AddPaymentMethodAction.PerformVerification
import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel.AddPaymentMethodAction.ShowError
import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel.AddPaymentMethodAction.ShowPendingPayPalThenNavigateBack
import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel.AddPaymentMethodAction.ShowSuccessThenNavigateBack
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.AdyenPayPal
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethodType
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PendingPayPalPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.model.PaymentMethods
import kotlinx.coroutines.launch
import logging.Logger
import app.paymentmethod.ui.PaymentMethodListItem
import app.paymentmethod.ui.PaymentMethodTypeViewData
import app.paymentmethods2.PaymentMethodsRepository
import app.payment7.LoadPaymentMethodsRoutine
import app.payment.verification3.PerformVerificationRequest
import app.payment.verification3.PrepareVerificationRequest

/**
 * The repositories and analytics are internal, not private, so routines in this module that
 * receive the model can reach them.
 */
class AddPaymentMethodViewModel(
  internal val paymentMethodsRepository: PaymentMethodsRepository,
  internal val googlePayRepository: PaymentGateway,
  internal val analyticsHelper: Analytics
) : ViewModel() {

  /**
   * Starts as Loaded with an empty list, so state.value is non-null from the start, which the `!!`
   * reads throughout rely on.
   */
  internal val state = MutableLiveData<ItemsState>(ItemsState.Loaded(items = emptyList()))
  /**
   * Each action is wrapped in an Event before being posted.
   */
  internal val events = MutableLiveData<Event<AddPaymentMethodAction>>()

  init {
    // The load routine receives the view model itself and is cancelled with viewModelScope when
    // the model is cleared.
    viewModelScope.launch { LoadPaymentMethodsRoutine(this@AddPaymentMethodViewModel)() }

    paymentMethodsRepository.setRefreshing(true)
  }

  /**
   * Shared by the Refused and Error results. It drops the Loading flag but keeps the items, and
   * raises the PayPal error popup.
   */
  private fun showPayPalCreationError() {
    Logger.error("Creating PayPal failed")

    state.value = ItemsState.Loaded(items = state.value!!.items)
    events.value = Event(ShowError.AddPayPal)
  }

  sealed class AddPaymentMethodAction {

    data class PerformVerification(val request: PerformVerificationRequest) : AddPaymentMethodAction()

    data class PrepareVerification(val request: PrepareVerificationRequest) : AddPaymentMethodAction()

    data object NavigateBack : AddPaymentMethodAction()

    data object NavigateToAddCreditCard : AddPaymentMethodAction()

    data object ShowSuccessThenNavigateBack : AddPaymentMethodAction()

    data object ShowPendingPayPalThenNavigateBack : AddPaymentMethodAction()

    sealed class ShowError : AddPaymentMethodAction() {

      data object AddGooglePay : ShowError()

      data object AddPayPal : ShowError()

      data object DuplicatePendingPayPal : ShowError()
    }
  }

  /**
   * Both states carry the same items, so a state change never clears the list.
   */
  sealed class ItemsState {

    abstract val items: List<PaymentMethodListItem>

    data class Loading(override val items: List<PaymentMethodListItem>) : ItemsState()

    data class Loaded(override val items: List<PaymentMethodListItem>) : ItemsState()
  }

  companion object {

    /**
     * When result is null, or when unavailableTypes is null, the elvis yields false and the type
     * counts as available.
     */
    internal fun createPaymentMethodItem(
      type: PaymentMethodType,
      result: PaymentMethods.Data?
    ): PaymentMethodTypeViewData {
      // A type counts as available unless the loaded data lists it as unavailable
      val available = !(result?.unavailableTypes?.contains(type) ?: false)

      return PaymentMethodTypeViewData(type, available)
    }

    /**
     * Each result subtype leads to exactly one outcome. A subtype matching none of these branches
     * changes nothing.
     */
    internal fun handleCreatePaymentMethodResult(
      model: AddPaymentMethodViewModel,
      paypal: AdyenPayPal,
      result: CreatePaymentMethodResult
    ) {
      // Success leaves state as it is and the screen is navigated away from. A
      // PendingPayPalPaymentMethod shows the pending popup instead of the success one.
      if (result is CreatePaymentMethodResult.Success) {
        if (result.paymentMethod is PendingPayPalPaymentMethod) {
          model.events.value = Event(ShowPendingPayPalThenNavigateBack)
        } else {
          model.events.value = Event(ShowSuccessThenNavigateBack)
        }
      } else if (result is CreatePaymentMethodResult.Refused) {
        model.showPayPalCreationError()
      } else if (result is CreatePaymentMethodResult.DuplicatePendingPayPal) {
        // This branch restores Loaded itself rather than calling showPayPalCreationError, because
        // it needs its own DuplicatePendingPayPal popup and no error log.
        model.state.value = ItemsState.Loaded(items = model.state.value!!.items)
        model.events.value = Event(ShowError.DuplicatePendingPayPal)
      } else if (result is CreatePaymentMethodResult.VerificationRequired) {
        val inquiry = result.inquiry
        // The request bundles the PayPal state and the server's inquiry with a fixed string; state
        // stays Loading while verification runs.
        val verificationRequest = PerformVerificationRequest(
          paypal,
          inquiry,
          "moia-payment-data-adyencheckout")

        model.events.value = Event(PerformVerification(verificationRequest))
      } else if (result is CreatePaymentMethodResult.Error) {
        model.showPayPalCreationError()
      }
    }
  }
}
