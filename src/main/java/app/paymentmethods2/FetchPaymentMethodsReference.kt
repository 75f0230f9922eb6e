package app.paymentmethods2

/**
 * Calls fetchPaymentMethods on receiver, which must be a PaymentMethodsRepositoryImpl or invoke
 * throws ClassCastException.
 */
class FetchPaymentMethodsReference(private val receiver: Any?) : Function0<Unit> {
    override fun invoke() {
        (this.receiver as PaymentMethodsRepositoryImpl).fetchPaymentMethods()
    }
}
