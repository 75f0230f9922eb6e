package app.nav.debug

import androidx.compose.runtime.Composable
import io.jallalio.neptune.shared.payment.transactions.debug.ui.PaymentTransactionsDebugScreen
import util.resources.m_2
import compose.helpers.t_2

/**
 * Renders the payment transactions debug screen, forwarding dismissal to onDismiss.
 */
class TransactionsDebugComposable(
    private val onDismiss: () -> Unit
) {

    @Composable
    operator fun invoke(
        scope: t_2,
        entry: m_2
    ) {
        PaymentTransactionsDebugScreen(onDismiss = onDismiss)
    }
}
