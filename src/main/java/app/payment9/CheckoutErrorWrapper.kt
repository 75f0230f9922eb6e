/*
 * Holds a checkout exception so ComponentCallback.onError can receive it.
 */
package app.payment9

import com.adyen.checkout.core.exception.CheckoutException

class CheckoutErrorWrapper(
    val exception: CheckoutException
)
