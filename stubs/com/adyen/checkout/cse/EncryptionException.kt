// Stand-in for Adyen Checkout's client-side encryption exception (adyen-checkout-cse, not served):
// a card field could not be encrypted.
package com.adyen.checkout.cse

import com.adyen.checkout.core.exception.CheckoutException

class EncryptionException(message: String, cause: Throwable?) : CheckoutException(message, cause)
