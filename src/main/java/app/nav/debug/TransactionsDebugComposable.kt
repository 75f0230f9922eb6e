/*
 * Shows the payment transactions debug screen as navigation content, with its up navigation wired
 * to the onDismiss callback.
 */
package app.nav.debug

import androidx.compose.runtime.Composable
import io.jallalio.neptune.shared.payment.transactions.debug.ui.PaymentTransactionsDebugScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

class TransactionsDebugComposable(
    private val onDismiss: () -> Unit
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The animation scope and the back stack entry are not used; only onDismiss reaches the
        // screen.
        PaymentTransactionsDebugScreen(onNavigateUp = onDismiss)
    }
}
