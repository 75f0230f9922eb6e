package app.payment4

import kotlinx.coroutines.flow.FlowCollector
import uj0.r1_2

class PaymentMethodsCollector(
    private val provider: PaymentMethodsProvider
) {

    suspend fun collect(collector: FlowCollector<Any?>, cause: Throwable) {
        // If Google Pay is available, the flow passes through unchanged. Otherwise each emission
        // goes through the mapper, which strips Google Pay.
        if (provider.googlePayRepository.isAvailable()) {
            val flow = provider.paymentMethodsRepository.client
            if (collector is r1_2) throw collector.a
            return flow.b(collector)
        } else {
            val flow = provider.paymentMethodsRepository.client
            if (collector is r1_2) throw collector.a
            flow.b(
                PaymentMethodsStateMapper(collector, provider)
            )
        }
    }
}
