/*
 * Wraps the trip alerts debug screen as the body of a composable navigation destination, which is
 * called with an animation scope and a back stack entry.
 */
package trip.dialogs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.feature.trip.flow.alerts.debug.ui.TripAlertsDebugScreen

/** Navigation destination content that shows the trip alerts debug screen. */
class DebugDialogComposable(
    private val onBackClick: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * Both arguments are ignored, because the screen needs only the back callback given at
     * construction.
     */
    @Composable
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: AnimatedContentScope,
        @Suppress("UNUSED_PARAMETER") it: NavBackStackEntry,
    ) {
        TripAlertsDebugScreen(onNavigateUp = onBackClick)
    }
}
