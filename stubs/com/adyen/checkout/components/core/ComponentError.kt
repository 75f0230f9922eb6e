// Stand-in for Adyen Checkout's ComponentError (not served): the error a component reports.
package com.adyen.checkout.components.core

import com.adyen.checkout.core.exception.CheckoutException

class ComponentError(val exception: CheckoutException) {
    val errorMessage: String get() = exception.message ?: ""
}
