/*
 * Forwards every GooglePayState it receives, unchanged, to the host fragment's view model through
 * handlePrepareResult.
 */
package io.jallalio.neptune.shared.payment.transactions.scene.paymentauthorization

import app.payment.GooglePayState

class PaymentAuthorizationStateHandler(private val host: PaymentAuthorizationFragment) : (GooglePayState) -> Unit {

    override fun invoke(result: GooglePayState) {
        host.viewModel.handlePrepareResult(result)
    }
}
