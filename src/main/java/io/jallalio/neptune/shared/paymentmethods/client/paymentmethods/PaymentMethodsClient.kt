/*
 * Contract for payment-method operations, typed with classes from the model package instead of the
 * protobuf messages used by the two Retrofit interfaces.
 */
package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods

import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.DeletePaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.GetPaymentMethodsResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.SetDefaultPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.SetDefaultPaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.VerifyPaymentMethod

interface PaymentMethodsClient {

    suspend fun getPaymentMethods(): GetPaymentMethodsResult

    suspend fun createPaymentMethod(createPaymentMethod: CreatePaymentMethod): CreatePaymentMethodResult

    /**
     * Verification reuses the create result type, matching the gateway endpoint.
     */
    suspend fun verifyPaymentMethod(verifyPaymentMethod: VerifyPaymentMethod): CreatePaymentMethodResult

    suspend fun deletePaymentMethod(token: String): DeletePaymentMethodResult

    /**
     * Set-default is declared here, although only PaymentMethodsApiClient exposes a matching
     * endpoint.
     */
    suspend fun setDefaultPaymentMethod(setDefaultPaymentMethod: SetDefaultPaymentMethod): SetDefaultPaymentMethodResult
}
