/*
 * Declares the payment methods store: a StateFlow holding the current PaymentMethods, suspending
 * create, delete, select and verify calls that each return a result type, and two plain setters
 * for refresh interest and the refreshing flag.
 */
package app.paymentmethods2

import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.DeletePaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.VerifyPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.model.PaymentMethods
import io.jallalio.neptune.shared.paymentmethods.model.SelectPaymentMethodResult
import kotlinx.coroutines.flow.StateFlow

interface PaymentMethodsRepository {
    val client: StateFlow<PaymentMethods>

    /**
     * Takes the same identity, trigger and isInterested arguments as
     * PaymentMethodsRefreshListener.setPaymentMethodRefreshInterest.
     */
    fun setRefreshInterest(identity: String, trigger: String, isInterested: Boolean)
    suspend fun createPaymentMethod(request: CreatePaymentMethod): CreatePaymentMethodResult
    suspend fun deletePaymentMethod(paymentMethod: PaymentMethod): DeletePaymentMethodResult
    suspend fun selectPaymentMethod(paymentMethod: PaymentMethod): SelectPaymentMethodResult
    fun setRefreshing(isRefreshing: Boolean)
    suspend fun verifyPaymentMethod(value: VerifyPaymentMethod): CreatePaymentMethodResult
}
