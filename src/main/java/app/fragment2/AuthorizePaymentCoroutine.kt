/*
 * Runs one payment authorization as a suspendable callable. The view model's repository authorizes
 * the payment, and the result goes back to the view model together with the request it belongs to.
 */
package app.fragment2

import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.AuthorizePayment
import io.jallalio.neptune.shared.payment.transactions.model.AuthorizePaymentRequest
import io.jallalio.neptune.shared.payment.transactions.scene.paymentauthorization.HeadlessPaymentAuthorizationViewModel

class AuthorizePaymentCoroutine(
  private val viewModel: HeadlessPaymentAuthorizationViewModel,
  private val payment: AuthorizePayment,
  private val request: AuthorizePaymentRequest,
) {
 suspend operator fun invoke() {
  val result = viewModel.paymentAuthorizationRepository.authorizePayment(payment)
  viewModel.onAuthorizePaymentResult(request, result)
 }
}
