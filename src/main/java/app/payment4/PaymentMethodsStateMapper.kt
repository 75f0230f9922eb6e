/*
 * Wraps a collector. Each value is cast to PaymentMethods, Google Pay is removed from any data it
 * carries, and the result is re-emitted downstream. Initial is forwarded as the Initial value.
 */
package app.payment4

import io.jallalio.neptune.shared.paymentmethods.model.PaymentMethods
import kotlinx.coroutines.flow.FlowCollector

class PaymentMethodsStateMapper<T>(
    private val collector: FlowCollector<T>,
    private val repository: PaymentMethodsProvider
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not PaymentMethods throws ClassCastException. Null data in Loading or
        // Failed stays null, while Loaded data is always filtered.
        when (val methods = value as PaymentMethods) {
            is PaymentMethods.Initial -> PaymentMethods.Initial
            is PaymentMethods.Loading ->
                methods.copy(methods.data?.let { PaymentMethodsProvider.removeGooglePay(it) })
            is PaymentMethods.Loaded ->
                methods.copy(PaymentMethodsProvider.removeGooglePay(methods.data))
            is PaymentMethods.Failed ->
                methods.copy(methods.data?.let { PaymentMethodsProvider.removeGooglePay(it) })
        }.also { collector.emit(it as T) }
    }
}
