package app.paymentmethods2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Calls fetchPaymentMethods on receiver, which must be a PaymentMethodsRepository2 or invoke
 * throws ClassCastException.
 */
class FetchPaymentMethodsReference(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, PaymentMethodsRepository2::class.java, "fetchPaymentMethods", "fetchPaymentMethods()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as PaymentMethodsRepository2).fetchPaymentMethods()
    }
}
