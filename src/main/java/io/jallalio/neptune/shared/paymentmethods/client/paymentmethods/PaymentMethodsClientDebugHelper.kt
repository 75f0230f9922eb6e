/*
 * Hooks around each payment-method call. Each method receives the upstream suspend call as a
 * lambda and returns a lambda of the same result type, to be invoked in its place. Because these
 * methods are not suspend, they cannot call upstream directly and must defer it into the returned
 * lambda.
 */
package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods

import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.DeletePaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.GetPaymentMethodsResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.SetDefaultPaymentMethodResult

interface PaymentMethodsClientDebugHelper {

    /**
     * Verify and create share CreatePaymentMethodResult, matching PaymentMethodsClient.
     */
    fun applyOnVerifyPaymentMethod(upstream: (suspend () -> CreatePaymentMethodResult)): (suspend () -> CreatePaymentMethodResult)

    fun applyOnCreatePaymentMethod(upstream: (suspend () -> CreatePaymentMethodResult)): (suspend () -> CreatePaymentMethodResult)

    fun applyOnDeletePaymentMethod(upstream: (suspend () -> DeletePaymentMethodResult)): (suspend () -> DeletePaymentMethodResult)

    fun applyOnSetDefaultPaymentMethod(upstream: (suspend () -> SetDefaultPaymentMethodResult)): (suspend () -> SetDefaultPaymentMethodResult)

    fun applyOnGetPaymentMethods(upstream: (suspend () -> GetPaymentMethodsResult)): (suspend () -> GetPaymentMethodsResult)
}
