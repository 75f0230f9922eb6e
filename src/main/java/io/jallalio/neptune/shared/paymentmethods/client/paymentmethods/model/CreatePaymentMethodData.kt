/*
 * Sealed base for creation data, with AdyenCreditCard and AdyenPayPal as variants.
 */
package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model

sealed class CreatePaymentMethodData
