/*
 * Turns payment verification outcomes into tipping verification results on the fragment's view
 * model. The fragment passes a new handler to each consumed verification event. Each of the four
 * handled states posts one result through postVerifyResult, which ActionHandler then writes into
 * verifyResults. Canceled and Error first report the abort to the repository reached through the
 * view model's controller.
 */
package io.jallalio.neptune.shared.tipping.payment.scene.calvevio

import app.tipping.payment.ReportCalveVioVerificationAborted
import app.tipping.payment.TippingVerificationState
import app.tipping.payment.VerifyCalveVioRequest
import app.payment.verification3.VerificationState

/**
 * Verification result handler for headless tipping payment.
 *
 * Updates the headless tipping payment view model with results from
 * the payment verification fragment.
 */
internal class VerificationResultHandler(private val fragment: HeadlessCalveVioFragment) :
        (VerificationState) -> Unit {

  private val viewModel get() = fragment.viewModel

  /**
   * Handle results from payment verification fragment.
   */
  override fun invoke(result: VerificationState) {
    viewModel.run {
      when (result) {
        is VerificationState.InProgress -> {
          postVerifyResult(TippingVerificationState.InProgress)
        }
        is VerificationState.Canceled -> {
          (result.state as VerifyCalveVioRequest?)?.let {
            // The report is sent only when the state is non-null, but Canceled is posted either
            // way.
            reportCalveVioVerificationAborted.calveVioRepository.report(
                    ReportCalveVioVerificationAborted(
                            tripId = it.tripId,
                            inquiryId = it.inquiry.id
                    )
            )
          }
          postVerifyResult(TippingVerificationState.Canceled)
        }
        is VerificationState.Success -> {
          // Success requires a VerifyCalveVioRequest state; any other state makes this cast throw,
          // and no result is posted.
          postVerifyResult(
                  result = TippingVerificationState.Success(
                          state = (result.state as VerifyCalveVioRequest).state,
                          reply = result.reply
                  )
          )
        }
        is VerificationState.Error -> {
          (result.state as VerifyCalveVioRequest?)?.let {
            reportCalveVioVerificationAborted.calveVioRepository.report(
                    ReportCalveVioVerificationAborted(
                            tripId = it.tripId,
                            inquiryId = it.inquiry.id
                    )
            )
          }
          postVerifyResult(TippingVerificationState.Error)
        }
      }
    }
  }
}
