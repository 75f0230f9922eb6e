// Stand-in for Adyen Checkout's ActionComponentCallback (not served): how an action component
// hands back the details of a finished action, or its error.
package com.adyen.checkout.components.core

interface ActionComponentCallback {
    fun onAdditionalDetails(actionComponentData: ActionComponentData)

    fun onError(componentError: ComponentError)
}
