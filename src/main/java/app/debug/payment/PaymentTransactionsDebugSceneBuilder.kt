/*
 * Adds the payment transactions debug route to a navigation graph; this route string must match
 * the one PaymentTransactionsDebugSceneKey navigates to.
 */
package app.debug.payment

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.nav.debug.TransactionsDebugComposable

object PaymentTransactionsDebugSceneBuilder : (NavGraphBuilder, NavController) -> Unit {

    override fun invoke(builder: NavGraphBuilder, controller: NavController) {
        // Dismissing the screen pops back through navigateUp.
        val onNavigateUp: () -> Unit = controller::navigateUp
        builder.composable("paymentTransactionsDebugScene") {
            // The screen composable is built per route entry and invoked with the composable's
            // scope receiver and back stack entry.
            TransactionsDebugComposable(onDismiss = onNavigateUp)(this, it)
        }
    }
}
