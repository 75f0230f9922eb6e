/*
 * Prepares a trip payment through Google Pay. It reports progress to the view model, asks the view
 * model's Google Pay repository to validate the amount, then maps the outcome to a GooglePayState
 * and reports that too.
 */
package app.fragment2

import app.payment.AuthorizeGooglePay
import app.payment.GooglePayResult
import app.payment.GooglePayState
import app.payment.PaymentPurpose
import io.jallalio.neptune.shared.payment.transactions.model.PreparePaymentRequest
import io.jallalio.neptune.shared.payment.transactions.scene.paymentauthorization.HeadlessPaymentAuthorizationViewModel

class PreparePaymentCoroutine(
  private val request: PreparePaymentRequest,
  private val viewModel: HeadlessPaymentAuthorizationViewModel,
) {
 suspend operator fun invoke() {
  val authorizeGooglePay = AuthorizeGooglePay(
    money = request.money,
    purpose = PaymentPurpose.TripPayment,
  )
  // InProgress is reported before the suspending validate call, so the view model holds this state
  // while validation is pending.
  viewModel.handlePrepareResult(GooglePayState.InProgress)
  val googlePayResult = viewModel.googlePayRepository.validate(authorizeGooglePay)
  viewModel.handlePrepareResult(
    when (googlePayResult) {
    is GooglePayResult.Canceled -> GooglePayState.Canceled
    is GooglePayResult.Success -> GooglePayState.Success(state = request, externalToken = googlePayResult.externalToken)
    is GooglePayResult.Error -> GooglePayState.Error
   },
  )
 }
}
