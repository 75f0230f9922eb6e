package app.debug.payment

import androidx.navigation.NavController

/** Opens the payment transactions debug scene. */
object PaymentTransactionsDebugSceneKey : (NavController) -> Unit {

    /**
     * The route must already be registered by PaymentTransactionsDebugSceneBuilder.
     */
    override fun invoke(controller: NavController) {
        controller.navigate("paymentTransactionsDebugScene")
    }
}
