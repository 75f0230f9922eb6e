package app.payment4

import app.paymentmethods2.PaymentMethodsRepository
import app.googlepay.PaymentGateway
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.GooglePayPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethodType
import io.jallalio.neptune.shared.paymentmethods.model.PaymentMethods
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

/**
 * Exposes payment methods as a cold flow whose collection is delegated to PaymentMethodsCollector
 * and moved onto the default dispatcher by flowOn. The companion's removeGooglePay is the filter
 * the state mapper applies to each state while Google Pay is unavailable.
 */
class PaymentMethodsProvider(
    val googlePayRepository: PaymentGateway,
    val paymentMethodsRepository: PaymentMethodsRepository,
    val defaultDispatcher: CoroutineDispatcher
) {

    /** The payment methods state, without Google Pay while Google Pay is not available. */
    operator fun invoke(): Flow<PaymentMethods> =
        object : Flow<PaymentMethods> {
            // Each collection creates a new PaymentMethodsCollector, so Google Pay availability is
            // checked again for every collector.
            override suspend fun collect(collector: FlowCollector<PaymentMethods>) =
                PaymentMethodsCollector(this@PaymentMethodsProvider).collect(collector)
        }.flowOn(defaultDispatcher)

    companion object {

        // Returns a copy without Google Pay methods, with a replacement selection if Google Pay
        // was selected, and with GooglePay added to unavailableTypes.
        fun removeGooglePay(data: PaymentMethods.Data): PaymentMethods.Data =
            data.paymentMethods.filter { it !is GooglePayPaymentMethod }
                .let { filtered ->
                    data.copy(
                        paymentMethods = filtered,
                        selectedPaymentMethod = if (data.selectedPaymentMethod is GooglePayPaymentMethod) {
                            // Falls back to the first remaining method, or null if none remain.
                            // For example, [GooglePay, CardA] with GooglePay selected becomes
                            // [CardA] with CardA selected.
                            filtered.firstOrNull()
                        } else {
                            data.selectedPaymentMethod
                        },
                        unavailableTypes = data.unavailableTypes + PaymentMethodType.GooglePay
                    )
                }
    }
}
