package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.shared.trip.flow.booking.debug.ui.misc.ZalroNorMiscDebugScreen

/**
 * Wraps ZalroNorMiscDebugScreen as a composable destination; the screen only gets onBack, so
 * leaving is handled by the caller.
 */
class MiscRoute(
    private val onBack: () -> Unit
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        ZalroNorMiscDebugScreen(
            onNavigateUp = onBack
        )
    }
}
