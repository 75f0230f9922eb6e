/*
 * Callback that receives either wrapped checkout errors or action component data.
 */
package app.payment9

import com.adyen.checkout.components.core.ActionComponentData

interface ComponentCallback {
    fun onError(error: CheckoutErrorWrapper)
    fun onAction(data: ActionComponentData)
}
