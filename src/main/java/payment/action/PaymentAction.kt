/*
 * Wraps the payment follow-up kinds, a redirect, a 3DS2 action or raw JSON details, in one sealed
 * type so a when over it is exhaustive.
 */
package payment.action

import com.adyen.checkout.components.core.action.RedirectAction
import com.adyen.checkout.components.core.action.Threeds2Action
import org.json.JSONObject

sealed class PaymentAction {
    class RedirectAction2(val action: RedirectAction) : PaymentAction()
    class Threeds2Action2(val action: Threeds2Action) : PaymentAction()
    class DetailsAction(val details: JSONObject) : PaymentAction()
}
