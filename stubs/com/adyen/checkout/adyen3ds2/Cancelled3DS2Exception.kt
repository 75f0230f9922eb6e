// Stand-in for Adyen Checkout's Cancelled3DS2Exception (not served): the shopper left a 3-D Secure 2
// challenge.
package com.adyen.checkout.adyen3ds2

import com.adyen.checkout.core.exception.CheckoutException

class Cancelled3DS2Exception(message: String) : CheckoutException(message)
