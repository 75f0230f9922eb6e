/*
 * Verifies a payment authorization through the view model's repository. The result goes to
 * onAuthorizePaymentResult, the same callback the authorize step uses, so both flows end in one
 * handler.
 */
package app.fragment2

import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.VerifyAuthorization
import io.jallalio.neptune.shared.payment.transactions.model.AuthorizePaymentRequest
import io.jallalio.neptune.shared.payment.transactions.scene.paymentauthorization.HeadlessPaymentAuthorizationViewModel

class VerifyAuthorizationCoroutine(
  private val viewModel: HeadlessPaymentAuthorizationViewModel,
  private val verification: VerifyAuthorization,
  private val request: AuthorizePaymentRequest,
) {
 suspend operator fun invoke() {
  val result = viewModel.paymentAuthorizationRepository.verifyAuthorization(verification)
  viewModel.onAuthorizePaymentResult(request, result)
 }
}
