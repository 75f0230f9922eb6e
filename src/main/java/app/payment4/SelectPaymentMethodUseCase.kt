/*
 * Turns a stream of payment-method load states into a stream of selected-payment-method states for
 * one usage. observeSelectedPaymentMethod wraps the provider's flow in SelectionFlow, which on
 * collection hands every upstream item to a SelectionCollector. That collector maps each state one
 * to one and emits the result downstream. Loaded data is judged in a fixed order: no selection,
 * then expired card, then allowed usage, else not usable.
 */
package app.payment4

import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CardPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod
import io.jallalio.neptune.shared.paymentmethods.model.PaymentMethods
import io.jallalio.neptune.shared.paymentmethods.model.SelectedPaymentMethod
import java.time.YearMonth
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

class SelectPaymentMethodUseCase(
    private val getPaymentMethods: PaymentMethodsProvider,
    private val isCardExpired: CardExpiryChecker,
    private val isPaymentMethodUsable: PaymentMethodUsabilityChecker,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    /**
     * getPaymentMethods() runs once per call here, not once per collection; flowOn moves the
     * upstream mapping onto defaultDispatcher while the caller's collector keeps its own context.
     */
    fun observeSelectedPaymentMethod(
        usage: PaymentMethod.Usage
    ): Flow<SelectedPaymentMethod> =
        SelectionFlow(getPaymentMethods(), this, usage)
            .flowOn(defaultDispatcher)

    private class SelectionFlow(
        private val source: Flow<PaymentMethods>,
        val owner: SelectPaymentMethodUseCase,
        val usage: PaymentMethod.Usage,
    ) : Flow<SelectedPaymentMethod> {
        // Nothing is read from source until collect is called, and each collection starts a fresh
        // collection of source.
        override suspend fun collect(collector: FlowCollector<SelectedPaymentMethod>) {
            source.collect(SelectionCollector(collector, owner, usage))
        }
    }

    private class SelectionCollector(
        private val collector: FlowCollector<SelectedPaymentMethod>,
        val owner: SelectPaymentMethodUseCase,
        val usage: PaymentMethod.Usage,
    ) : FlowCollector<PaymentMethods> {
        override suspend fun emit(it: PaymentMethods) =
            collector.emit(
                when (it) {
                    is PaymentMethods.Initial ->
                        SelectedPaymentMethod.Initial
                    is PaymentMethods.Loading ->
                        SelectedPaymentMethod.Loading
                    is PaymentMethods.Loaded -> {
                        val selectedPaymentMethod = it.data.selectedPaymentMethod
                        val expiry = (selectedPaymentMethod as? CardPaymentMethod)?.expiry
                        when {
                            selectedPaymentMethod == null ->
                                SelectedPaymentMethod.None
                            // Expiry is compared by month using the provider's clock: a card
                            // expiring in month M is accepted throughout M and rejected from M+1.
                            // Non-card methods have a null expiry and skip this check.
                            expiry != null && expiry < YearMonth.now(owner.isCardExpired.clockProvider.clock) ->
                                SelectedPaymentMethod.Error.CardExpired
                            // Because expiry is checked first, an expired card reports CardExpired
                            // even when its usage is not allowed.
                            usage in selectedPaymentMethod.useFor ->
                                SelectedPaymentMethod.Usable(selectedPaymentMethod)
                            else ->
                                SelectedPaymentMethod.Error.NotUsable(selectedPaymentMethod)
                        }
                    }
                    is PaymentMethods.Failed ->
                        SelectedPaymentMethod.Error.Unknown
                }
            )
    }
}
