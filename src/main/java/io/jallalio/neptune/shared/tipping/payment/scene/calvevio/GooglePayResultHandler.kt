package io.jallalio.neptune.shared.tipping.payment.scene.calvevio

import app.payment.GooglePayState
import app.payment.selection.PaymentMethodSelection
import app.tipping.payment.PrepareCalveVioRequest
import app.tipping.payment.PrepareCalveVioState

/**
 * Google pay result handler for headless tipping payment.
 *
 * Updates the headless tipping payment view model with results from the prepare google pay action.
 */
internal class GooglePayResultHandler(private val fragment: HeadlessCalveVioFragment) :
        (GooglePayState) -> Unit {
  /**
   * A getter, so the fragment's view model is looked up on each access.
   */
  private val viewModel get() = fragment.viewModel

  /**
   * Handle results from prepare google pay action.
   */
  override fun invoke(result: GooglePayState) {
    viewModel.run {
      // InProgress, Canceled and Error always post a result. Success posts only when its state is
      // a PrepareCalveVioRequest, and otherwise posts nothing.
      when (result) {
        is GooglePayState.InProgress -> {
          postPrepareResult(result = PrepareCalveVioState.InProgress)
        }
        is GooglePayState.Canceled -> {
          postPrepareResult(result = PrepareCalveVioState.Canceled)
        }
        is GooglePayState.Success -> {
          (result.state as? PrepareCalveVioRequest)?.let { request ->
            postPrepareResult(
                    result = PrepareCalveVioState.Success(
                            state = request.state,
                            paymentMethodSelection = PaymentMethodSelection(
                                    token = request.paymentMethod.token,
                                    externalToken = result.externalToken
                            )
                    )
            )
          }
        }
        is GooglePayState.Error -> {
          postPrepareResult(result = PrepareCalveVioState.Error)
        }
      }
    }
  }
}
