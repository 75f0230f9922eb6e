package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.shared.trip.flow.booking.debug.ui.order.ZalroNorOrderScreen

/**
 * Wraps ZalroNorOrderScreen as a composable destination; the screen only gets onBack, so
 * leaving is handled by the caller.
 */
class OrderRoute(
    private val onBack: () -> Unit
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        ZalroNorOrderScreen(
            onNavigateUp = onBack
        )
    }
}
