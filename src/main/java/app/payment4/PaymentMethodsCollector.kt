/*
 * Forwards the repository's client flow to the collector. When Google Pay is available, states
 * pass through unchanged. Otherwise they go through PaymentMethodsStateMapper, which strips Google
 * Pay.
 */
package app.payment4

import kotlinx.coroutines.flow.FlowCollector
import io.jallalio.neptune.shared.paymentmethods.model.PaymentMethods

class PaymentMethodsCollector(
    private val provider: PaymentMethodsProvider
) {

    suspend fun collect(collector: FlowCollector<PaymentMethods>) {
        if (provider.googlePayRepository.isAvailable()) {
            val flow = provider.paymentMethodsRepository.client
            return flow.collect(collector)
        } else {
            val flow = provider.paymentMethodsRepository.client
            flow.collect(
                PaymentMethodsStateMapper(collector, provider)
            )
        }
    }
}
