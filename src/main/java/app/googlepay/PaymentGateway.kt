package app.googlepay

import app.payment.AuthorizeGooglePay
import app.payment.GooglePayResult
import app.payment.PaymentPurpose
import com.google.android.gms.common.api.Status
import io.jallalio.neptune.contract.model.Money
import paymentdata.PaymentData
import result.PaymentDataResult
import streams.StateStream

/**
 * Suspending members must be called from a coroutine; the others can be called directly.
 */
interface PaymentGateway {

    suspend fun requestPayment(
        pickAndPayEstimate: Money,
        paymentPurpose: PaymentPurpose,
    ): PaymentDataResult<PaymentData>

    /**
     * The result is nullable, so callers must handle data that yields no reference.
     */
    suspend fun resolveReference(
        data: PaymentData,
    ): String?

    fun onPaymentCompleted(
        data: PaymentData,
    )

    suspend fun isAvailable(): Boolean

    fun observeState(): StateStream

    suspend fun validate(
        authorizePayment: AuthorizeGooglePay,
    ): GooglePayResult

    fun handleStatus(
        status: Status,
    )

    fun reset()
}
