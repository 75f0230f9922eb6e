package io.jallalio.neptune.shared.tipping.payment.scene.calvevio

import app.util.event.Event
import app.payment.selection.PaymentMethodSelection
import app.tipping.payment.PrepareCalveVioRequest
import app.tipping.payment.PrepareCalveVioState

/**
 * Action handler for headless tipping payment.
 *
 * Handles [HeadlessCalveVioViewModel.Action]s by delegating to the verification and
 * Google Pay child fragments or by publishing the results.
 */
internal class ActionHandler(private val fragment: HeadlessCalveVioFragment) :
        (HeadlessCalveVioViewModel.Action) -> Unit {
  /**
   * Handle actions from view model.
   */
  override fun invoke(action: HeadlessCalveVioViewModel.Action) {
    // Every Action subtype has a branch here, so a new subtype needs its own branch in this
    // handler.
    when (action) {
      is HeadlessCalveVioViewModel.Action.PrepareVerification -> fragment.run {
        // The capability result is converted at once and sent back through the view model, so it
        // comes back to this handler as UpdatePrepareResult.
        viewModel.postPrepareResult(result = headlessPaymentVerificationFragment.createCapabilityResult(
                request = action.request
        ).let {
          // The request's state must be a PrepareCalveVioRequest. Both hard casts throw
          // ClassCastException otherwise.
          PrepareCalveVioState.Success(
                  state = (it.state as PrepareCalveVioRequest).state,
                  paymentMethodSelection = PaymentMethodSelection(
                          token = (it.state as PrepareCalveVioRequest).paymentMethod.token,
                          verificationCapability = it.capability
                  )
          )
        })
      }
      is HeadlessCalveVioViewModel.Action.PerformVerification -> fragment.run {
        // notify fragment of perform verification
        headlessPaymentVerificationFragment.submitRequest(request = action.request)
      }
      is HeadlessCalveVioViewModel.Action.PrepareGooglePay -> fragment.run {
        // notify fragment of prepare google pay action.
        headlessGooglePayFragment.startPayment(action.request)
      }
      is HeadlessCalveVioViewModel.Action.UpdatePrepareResult -> fragment.run {
        // update results
        prepareResults.value = Event(action.result)
      }
      is HeadlessCalveVioViewModel.Action.UpdateVerifyResult -> fragment.run {
        // update verify results
        verifyResults.value = Event(action.result)
      }
    }
  }
}
