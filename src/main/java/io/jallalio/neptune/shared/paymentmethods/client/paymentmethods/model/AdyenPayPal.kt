package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model

/**
 * Represents data to be sent to the backend, to begin PayPal processing via Adyen.
 */
public data object AdyenPayPal : CreatePaymentMethodData()
