/*
 * Declares a Google Pay gateway: it requests a payment task for an amount and purpose, resolves
 * payment data to a nullable reference, validates an authorization, exposes tasks as a shared
 * flow, and resets.
 */
package app.googlepay

import app.payment.AuthorizeGooglePay
import app.payment.GooglePayResult
import app.payment.PaymentPurpose
import com.google.android.gms.common.api.Status
import io.jallalio.neptune.contract.model.Money
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import kotlinx.coroutines.flow.SharedFlow

interface PaymentGateway {

    /**
     * May return null instead of a task, so callers must handle both outcomes.
     */
    suspend fun requestPayment(
        pickAndPayEstimate: Money,
        paymentPurpose: PaymentPurpose,
    ): Task<PaymentData>?

    suspend fun resolveReference(
        data: PaymentData,
    ): String?

    fun onPaymentCompleted(
        data: PaymentData,
    )

    suspend fun isAvailable(): Boolean

    /**
     * Emitted values are nullable, so collectors must accept null tasks.
     */
    fun observeState(): SharedFlow<Task<PaymentData>?>

    suspend fun validate(
        authorizePayment: AuthorizeGooglePay,
    ): GooglePayResult

    fun handleStatus(
        status: Status?,
    )

    fun reset()
}
