// Stand-in for the action handling of Adyen Checkout's components (not served): no Adyen host or
// 3-D Secure SDK is on this device, so every action ends in an error reported to the callback on
// the main thread (nothing is ever authorized or verified), unless a test's own call sets
// [answerAction]: it then plays the shopper who completes the action (a passed 3-D Secure
// challenge) and its details are handed back, or throws the CheckoutException the component
// reports (a Cancelled3DS2Exception: the shopper left the challenge).
package com.adyen.checkout.components.core.internal

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.adyen.checkout.components.core.ActionComponentCallback
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.core.exception.CheckoutException

open class UnavailableActionComponent(private val callback: ActionComponentCallback) {

    fun handleAction(action: Action, activity: Activity) {
        val answer = answerAction ?: return fail("Adyen cannot handle ${action.type} here")
        Handler(Looper.getMainLooper()).post {
            try {
                callback.onAdditionalDetails(answer(action))
            } catch (e: CheckoutException) {
                callback.onError(ComponentError(e))
            }
        }
    }

    fun handleIntent(intent: Intent) = fail("Adyen cannot handle the return intent here")

    private fun fail(message: String) {
        Handler(Looper.getMainLooper()).post { callback.onError(ComponentError(CheckoutException(message))) }
    }

    companion object {
        /** Set by a test only (null: every action fails); reset it when the test ends. */
        @JvmStatic
        var answerAction: ((Action) -> ActionComponentData)? = null
    }
}
